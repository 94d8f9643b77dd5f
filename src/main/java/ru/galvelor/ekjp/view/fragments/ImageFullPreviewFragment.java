/*
 * Shows one image full screen in a zoomable Fresco view, taking its path from the fragment
 * arguments that newInstance writes. onViewCreated installs a circular progress drawable in the
 * accent colour, and onActivityCreated, which runs after it, builds a controller for the image, so
 * loading starts with the indicator already in place. No presenter backs this screen.
 */
package ru.galvelor.ekjp.view.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.ImageServer;
import ru.galvelor.ekjp.utils.zoom.ZoomableDraweeView;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;
import ru.galvelor.ekjp.view.views.CircleProgressBarDrawable;

public class ImageFullPreviewFragment extends BaseFragment {

    /**
     * Key under which newInstance stores the image path and getImagePath reads it back.
     */
    protected static final String BUNDLE_IMAGE_PATH = "BUNDLE_IMAGE_PATH";

    @BindView(R.id.imageView)
    ZoomableDraweeView imageView;

    private View view;

    public static ImageFullPreviewFragment newInstance(String url) {
        ImageFullPreviewFragment fragment = new ImageFullPreviewFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_IMAGE_PATH, url);
        fragment.setArguments(args);
        return fragment;
    }

    protected String getImagePath() {
        // Yields an empty string when there are no arguments, and null when arguments exist
        // without the key; onActivityCreated treats both as nothing to load.
        return getArguments() != null ? getArguments().getString(BUNDLE_IMAGE_PATH) : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_image_full_preview, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skipped while the fragment is detached, since both the drawable and the colour lookup
        // need a context.
        if (getContext() != null) {
            CircleProgressBarDrawable drawable = new CircleProgressBarDrawable(getContext());
            drawable.setColor(ContextCompat.getColor(getContext(), R.color.color_accent));
            imageView.getHierarchy().setProgressBarImage(drawable);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String imageUrl = getImagePath();
        if (!TextUtils.isEmpty(imageUrl)) {
            // ImageServer supplies the request list and Fresco shows the first one that is
            // available; passing the old controller lets Fresco reuse it rather than allocate a
            // new one.
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setFirstAvailableImageRequests(ImageServer.getImageRequestUrl(imageUrl))
                    .setOldController(imageView.getController())
                    .build();
            imageView.setController(draweeController);
        }
    }
}
