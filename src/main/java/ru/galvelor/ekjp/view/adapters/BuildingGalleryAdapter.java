/*
 * Supplies a ViewPager with one page per BuildingImages entry. Each page is an inflated picture
 * layout whose Fresco controller loads the first available image from the requests ImageServer
 * builds for that entry. The constructor sorts the presenter by runtime type into one of three
 * fields, and instantiateItem attaches a tap handler that calls whichever field is set. Pages are
 * added to the container when created and removed in destroyItem, and the page view itself serves
 * as the key object the pager tracks.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BuildingImages;
import ru.galvelor.ekjp.presenter.BuildingDetailPresenter;
import ru.galvelor.ekjp.presenter.BuildingDetailsCardPresenter;
import ru.galvelor.ekjp.presenter.BuildingsMapPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.ImageServer;

public class BuildingGalleryAdapter extends PagerAdapter {

    private Context context;

    private ArrayList<BuildingImages> buildingImages;

    private LayoutInflater layoutInflater;

    private BuildingDetailPresenter buildingDetailPresenter;
    private BuildingDetailsCardPresenter buildingDetailsCardPresenter;
    private BuildingsMapPresenter buildingMapPresenter;

    public BuildingGalleryAdapter(Context context, ArrayList<BuildingImages> buildingImages, BasePresenter presenter) {
        this.context = context;
        this.buildingImages = buildingImages;

        // The checks form an if/else chain, so at most one presenter field is set. A null
        // presenter passes the final cast and leaves all three null, so pages get no tap handler.
        // Any other BasePresenter type throws ClassCastException at that cast.
        if (presenter instanceof BuildingDetailsCardPresenter) {
            this.buildingDetailsCardPresenter = (BuildingDetailsCardPresenter) presenter;
        } else if (presenter instanceof BuildingDetailPresenter) {
            this.buildingDetailPresenter = (BuildingDetailPresenter) presenter;
        } else {
            this.buildingMapPresenter = (BuildingsMapPresenter) presenter;
        }

        // The inflater is fetched once from the context's system service and reused for every
        // page.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The page count follows the list passed to the constructor, which is stored as given
        // rather than copied.
        return buildingImages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view as its key, so an identity comparison is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly below.
        View view = layoutInflater.inflate(R.layout.item_building_picture, container, false);
        final DraweeView<GenericDraweeHierarchy> pictureView;
        pictureView = view.findViewById(R.id.buildingPictureImageView);

        // ImageServer turns this entry's images into an array of requests; Fresco tries them in
        // order and shows the first one that is available.
        ImageRequest[] imageRequestUrl = ImageServer.getImageRequestUrl(buildingImages.get(position).getImages());

        pictureView.setController(Fresco
                .newDraweeControllerBuilder()
                .setFirstAvailableImageRequests(imageRequestUrl)
                .setOldController(pictureView.getController())
                .build());

        // The PagerAdapter contract requires the page to be in the container before the key is
        // returned.
        container.addView(view);

        // Only one presenter field can be non-null, so at most one listener is attached. The
        // detail presenter also gets the tapped position, the card presenter gets only the list,
        // and the map presenter gets no page data.
        if (buildingDetailPresenter != null) {
            view.setOnClickListener(v -> buildingDetailPresenter.onClickShowFullImages(buildingImages, position));
        }

        if (buildingDetailsCardPresenter != null) {
            view.setOnClickListener(v -> buildingDetailsCardPresenter.onClickShowFullImages(buildingImages));
        }

        if (buildingMapPresenter != null) {
            view.setOnClickListener(v -> buildingMapPresenter.getBuildingIdForDetailActivity());
        }

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view that instantiateItem added, using the key object it returned.
        container.removeView((SimpleDraweeView) object);
    }
}
