/*
 * Shows one building image full-screen in a zoomable view, loading it with Fresco from a path
 * stored in the fragment arguments. newInstance stores the path. onAttach requires the host to
 * implement OnFragmentInteractionListener. onActivityCreated then makes a tap on the image call
 * that listener's setNavigationVisibility and starts the load. A missing or empty path leaves the
 * view without an image.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.utils.ImageServer;
import ru.galvelor.ekjp.utils.zoom.ZoomableDraweeView;

public class BuildingImageFullPreviewFragment extends Fragment {
    /**
     * Argument key under which newInstance stores the image path.
     */
    protected static final String BUNDLE_IMAGE_PATH = "BUNDLE_IMAGE_PATH";

    @BindView(R.id.imageView) ZoomableDraweeView imageView;

    private OnFragmentInteractionListener onFragmentInteractionListener;

    public static BuildingImageFullPreviewFragment newInstance(String imagePath) {
        BuildingImageFullPreviewFragment fragment = new BuildingImageFullPreviewFragment();

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_IMAGE_PATH, imagePath);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_building_image_full_preview, container, false);
        // The returned Unbinder is not kept.
        ButterKnife.bind(this, view);

        return view;
    }

    private String getBundleImagePath(){
        // Returns "" when there are no arguments; a missing or null path also counts as empty in
        // the check below.
        return getArguments()!=null?getArguments().getString(BUNDLE_IMAGE_PATH):"";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; otherwise attaching fails at once with a
        // RuntimeException naming the context.
        if (context instanceof OnFragmentInteractionListener) {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onAttach runs before this, so the listener is already set when taps arrive.
        imageView.setOnClickListener(view -> onFragmentInteractionListener.setNavigationVisibility());

        if(!TextUtils.isEmpty(getBundleImagePath())) {
            // ImageServer builds the requests, Fresco shows the first one available, and passing
            // the old controller lets Fresco reuse it instead of starting fresh.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setFirstAvailableImageRequests(ImageServer.getImageRequestUrl(getBundleImagePath()))
                    .setOldController(imageView.getController())
                    .build();

            imageView.setController(controller);
        }
    }

    /**
     * Implemented by the hosting activity and checked in onAttach.
     */
    public interface OnFragmentInteractionListener{
        void setNavigationVisibility();
    }
}
