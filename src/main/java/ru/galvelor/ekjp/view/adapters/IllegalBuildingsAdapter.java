/*
 * Renders nearby buildings of one type as cards in a RecyclerView, each with a name, address,
 * distance, preview image and tap target. The type string given to the constructor picks the name
 * colour. On a tap it is passed, with the building id, to
 * CreateClaimPresenter.openBuildingDetailsActivity. Preview images load through a Fresco
 * controller, and a placeholder drawable is shown on load failure or when the building has no
 * images.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import javax.annotation.Nullable;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.NearestNlb;
import ru.galvelor.ekjp.presenter.CreateClaimPresenter;
import ru.galvelor.ekjp.utils.ImageServer;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;

public class IllegalBuildingsAdapter extends BaseRecyclerAdapter<NearestNlb> {

    /**
     * Used for colours and strings on every bind, so it must not be null.
     */
    private Context context;
    /**
     * Kept in this class's own field and used directly for clicks, with no cast.
     */
    private CreateClaimPresenter presenter;
    /**
     * Compared with "illegal"; any other value, null included, gets the emergency colour.
     */
    private String buildingType;

    public IllegalBuildingsAdapter(Context context, CreateClaimPresenter presenter, String buildingType) {
        this.context = context;
        this.presenter = presenter;
        this.buildingType = buildingType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_building_illegal_card, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        NearestNlb nearestIllegalBuilding = items.get(position);
        String buildingAddress = nearestIllegalBuilding.getAddress();
        // A null or empty address clears the text view.
        if (!TextUtils.isEmpty(buildingAddress)) {
            vh.buildingAddressTextView.setText(buildingAddress);
        } else {
            vh.buildingAddressTextView.setText("");
        }

        // The name is set as given; only its colour depends on buildingType.
        vh.buildingNameTextView.setText(nearestIllegalBuilding.getName());
        if ("illegal".equals(buildingType)) {
            vh.buildingNameTextView.setTextColor(context.getResources().getColor(R.color.color_building_status_illegal));
        } else {
            vh.buildingNameTextView.setTextColor(context.getResources().getColor(R.color.color_building_status_emergency));
        }

        // Distance is printed with two decimals in the default locale, e.g. 1.5 becomes 1.50, or
        // 1,50 where a comma is the decimal sign, then inserted into the
        // text_distance_to_illegal_building string.
        String distanceInKmStr = String.format("%.2f", nearestIllegalBuilding.getDistance());
        vh.distanceToIllegalBuildingInKm.setText(
                context.getResources().
                        getString(R.string.text_distance_to_illegal_building, distanceInKmStr)
        );

        //load images for current building
        if (nearestIllegalBuilding.getImages() != null &&
                nearestIllegalBuilding.getImages().size() > 0) {
            // The counter views are shown here and hidden in the else branch, since holders are
            // recycled between buildings with and without images.
            vh.imageFrameLayout.setVisibility(View.VISIBLE);
            vh.buildingImagesCountTextView.setVisibility(View.VISIBLE);
            vh.shapeBackgroundForImageCounter.setVisibility(View.VISIBLE);

            // Only the first BuildingImages entry is used. Fresco shows the first of the given
            // requests that is available.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setFirstAvailableImageRequests(ImageServer.getImagePreviewRequestUrl(
                            nearestIllegalBuilding.getImages().get(0).getImages()))
                    .setOldController(vh.buildingImage.getController())
                    .setControllerListener(new ControllerListener<ImageInfo>() {
                        @Override
                        public void onSubmit(final String id, final Object callerContext) {
                        }

                        @Override
                        public void onFinalImageSet(
                                final String id,
                                @Nullable final ImageInfo imageInfo,
                                @Nullable final Animatable animatable) {
                        }

                        @Override
                        public void onIntermediateImageSet(
                                final String id,
                                @Nullable final ImageInfo imageInfo) {
                        }

                        @Override
                        public void onIntermediateImageFailed(final String id, final Throwable throwable) {
                        }

                        // Only a final load failure swaps in the not-found drawable; the other
                        // callbacks do nothing.
                        @Override
                        public void onFailure(final String id, final Throwable throwable) {
                            vh.buildingImage.setImageResource(R.drawable.ic_building_image_not_found);
                        }

                        @Override
                        public void onRelease(final String id) {
                        }
                    })
                    .build();

            // Passing the holder's previous controller to setOldController lets Fresco reuse it
            // for the new request instead of building fresh state on every bind.
            vh.buildingImage.setController(controller);
        } else {
            // With no images the placeholder is set directly and no image request is made.
            vh.buildingImage.setImageResource(R.drawable.ic_building_image_not_found);
            vh.buildingImagesCountTextView.setVisibility(View.GONE);
            vh.shapeBackgroundForImageCounter.setVisibility(View.GONE);
        }

        // A tap sends the building id and the adapter's buildingType, so the details screen gets
        // the same type this list was created with.
        vh.view.setOnClickListener(view ->
                presenter.openBuildingDetailsActivity(nearestIllegalBuilding.getId(), buildingType));
    }


    /**
     * Holder for item_building_illegal_card; view is the card root used as the tap target, and the
     * other fields are filled by ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.buildingNameTextView)
        TextView buildingNameTextView;
        @BindView(R.id.buildingAddressTextView)
        TextView buildingAddressTextView;
        @BindView(R.id.distanceToIllegalBuildingInKm)
        TextView distanceToIllegalBuildingInKm;
        @BindView(R.id.imageFrameLayout)
        FrameLayout imageFrameLayout;
        @BindView(R.id.buildingImage)
        SimpleDraweeView buildingImage;
        @BindView(R.id.shapeBackgroundForImageCounter)
        ConstraintLayout shapeBackgroundForImageCounter;
        @BindView(R.id.buildingImagesCountTextView)
        TextView buildingImagesCountTextView;


        View view;

        public ViewHolder(View v) {
            super(v);
            view = v;
            ButterKnife.bind(this, v);
        }
    }
}
