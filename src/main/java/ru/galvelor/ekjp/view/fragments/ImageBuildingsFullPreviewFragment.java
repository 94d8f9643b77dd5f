/*
 * Shows one image of a building gallery at full size with a "position of total" counter.
 * newInstance packs the image path, the zero-based position and the list size into the arguments.
 * onActivityCreated reads them back, loads the image through Fresco and fills in the counter. The
 * image size follows the screen orientation: it fills the parent in landscape and is a 250 dp
 * high, 0 px wide box in portrait. It is set once on creation and again in onConfigurationChanged.
 */
package ru.galvelor.ekjp.view.fragments;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.utils.ImageServer;

public class ImageBuildingsFullPreviewFragment extends ImageFullPreviewFragment {

    // Bundle
    private static final String BUNDLE_IMAGE_POSITION = "BUNDLE_IMAGE_POSITION";
    private static final String BUNDLE_IMAGE_LIST_SIZE = "BUNDLE_IMAGE_LIST_SIZE";

    // UI Components
    @BindView(R.id.imageView)
    SimpleDraweeView imageView;

    @BindView(R.id.imagePosition)
    TextView imagePosition;

    public static ImageBuildingsFullPreviewFragment newInstance(String imageURI, int imagePosition, int listSize) {
        ImageBuildingsFullPreviewFragment fragment = new ImageBuildingsFullPreviewFragment();

        // Bundle
        Bundle bundle = new Bundle();
        // The path key is a literal string rather than one of this class's constants; the path is
        // read back only through the inherited getImagePath.
        bundle.putString("BUNDLE_IMAGE_PATH", imageURI);
        bundle.putInt(BUNDLE_IMAGE_POSITION, imagePosition);
        bundle.putInt(BUNDLE_IMAGE_LIST_SIZE, listSize);
        fragment.setArguments(bundle);

        return fragment;
    }

    // Bundle
    private int getImagePosition() {
        // Returns -1 only when there are no arguments at all. Bundle.getInt gives 0 for an absent
        // key, so arguments lacking the position yield 0.
        if (getArguments() != null) {
            return getArguments().getInt(BUNDLE_IMAGE_POSITION);
        } else {
            return -1;
        }
    }

    private int getListSize() {
        if (getArguments() != null) {
            return getArguments().getInt(BUNDLE_IMAGE_LIST_SIZE);
        } else {
            return -1;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_image_buildings_full_preview, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Declares that this fragment takes part in the options menu.
        setHasOptionsMenu(true);

        // определяем ориентацию экрана
        Activity activity = getActivity();
        if (activity != null) {
            int orientation = activity.getResources().getConfiguration().orientation;
            // Any other orientation value leaves the layout params as they are.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setImageAttributesForLandscapeOrientation();
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                setImageAttributesForPortraitOrientation();
            }
        }

        // A null or empty path skips the request and sets an empty URI on the view instead.
        if (!TextUtils.isEmpty(getImagePath())) {
            // Fresco shows the first of the ImageServer requests that can be served. Passing the
            // old controller lets the view reuse it rather than build a fresh one.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setFirstAvailableImageRequests(ImageServer.getImageRequestUrl(getImagePath()))
                    .setOldController(imageView.getController())
                    .build();
            imageView.setController(controller);
        } else {
            imageView.setImageURI("");
        }

        // задаем порядковый номер изображения и общее количество изображений (например: 4 из 20)
        if (getImagePosition() != -1 && getListSize() != -1) {
            imagePosition.setText(getResources().getString(R.string.building_gallery_image_counter, String.valueOf(getImagePosition() + 1), String.valueOf(getListSize())));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        // Android calls this only when the host handles the change itself instead of being
        // recreated; in that case the size is reapplied here.
        super.onConfigurationChanged(newConfiguration);

        if (newConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setImageAttributesForLandscapeOrientation();
        } else if (newConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setImageAttributesForPortraitOrientation();
        }
    }

    private void setImageAttributesForLandscapeOrientation() {
        // In landscape the image takes all the space the parent gives it.
        imageView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        imageView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private void setImageAttributesForPortraitOrientation() {
        // 250 dp
        int dpHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, getResources().getDisplayMetrics());
        // 0 dp
        int dpWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
        imageView.getLayoutParams().width = dpWidth;
        imageView.getLayoutParams().height = dpHeight;
    }

}
