/*
 * Binds a list of SourceMapItem entries to building profile cards in a RecyclerView. Each card
 * shows name, address, a colored status badge, warning, national-project and contract-row
 * indicators, a COVID rating block and a Fresco-loaded preview photo with an image counter.
 * onCreateViewHolder picks one of two card layouts from the viewType fixed at construction.
 * onBindViewHolder branches on the item's runtime class (BuildingObject, IllegalBuilding,
 * otherwise EmergencyBuilding) and resets each optional block before showing what that item has.
 * Taps on the card or its photo go to whichever of three presenter subclasses was supplied and to
 * an optional OnClickItemListener, both receiving the item id and a source tag; setBuildingColor
 * styles the badge for all three branches.
 */
package ru.galvelor.ekjp.view.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import javax.annotation.Nullable;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.BuildingObject;
import ru.galvelor.ekjp.model.data.EmergencyBuilding;
import ru.galvelor.ekjp.model.data.IllegalBuilding;
import ru.galvelor.ekjp.model.data.SourceMapItem;
import ru.galvelor.ekjp.presenter.BuildingsListByMunicipalityPresenter;
import ru.galvelor.ekjp.presenter.BuildingsMyFavoritesPresenter;
import ru.galvelor.ekjp.presenter.BuildingsSearchPresenter;
import ru.galvelor.ekjp.presenter.base.BuildingsBasePresenter;
import ru.galvelor.ekjp.utils.ImageServer;
import ru.galvelor.ekjp.utils.YandexMetricaUtils;
import ru.galvelor.ekjp.view.adapters.base.BaseRecyclerAdapter;
import ru.galvelor.ekjp.view.fragments.BuildingsFiltersNoViewFragment;

public class BuildingProfileCardAdapter extends BaseRecyclerAdapter<SourceMapItem> {

    /**
     * Values for the constructor's viewType. Only ORDINARY is compared against, so any other
     * value, including 1, selects the cluster-list layout.
     */
    public static int BUILDING_PROFILE_CARD_ORDINARY = 0;
    public static int BUILDING_PROFILE_CARD_FOR_CLUSTER_LIST = 1;

    /**
     * Resolves colors and drawables while binding.
     */
    private Context context;
    /**
     * Same object handed to the base adapter. Click handlers test it for null, and its concrete
     * subclass decides which onBuildingCardViewClick gets called.
     */
    private BuildingsBasePresenter presenter;
    private OnClickItemListener onClickItemListener;
    /**
     * Used only as an argument to presenter.getCovidRatingColor when coloring the COVID rating.
     */
    private BuildingsFiltersNoViewFragment storageFragment;
    /**
     * Fixed for the adapter's lifetime, so every card in one list uses the same layout.
     */
    private int viewType;

    public BuildingProfileCardAdapter(Context context, BuildingsBasePresenter presenter, BuildingsFiltersNoViewFragment storageFragment, int viewType) {
        super(presenter);
        this.context = context;
        this.storageFragment = storageFragment;
        this.presenter = presenter;
        this.viewType = viewType;
    }

    /**
     * The RecyclerView-supplied viewType parameter is ignored; the layout comes from
     * this.viewType. attachToRoot is false because RecyclerView attaches item views itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (this.viewType == BUILDING_PROFILE_CARD_ORDINARY) {
            view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_building_profile_card, parent, false);
        } else {
            view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_building_profile_card_for_cluster_list, parent, false);
        }

        // All fourteen @BindView views are bound in the ViewHolder constructor, so both layouts
        // must contain every one of those ids.
        return new ViewHolder(view);
    }

    /**
     * Holders are recycled, so each branch sets the visibility of every optional block explicitly
     * rather than trusting the inflated defaults or the previous item's state. The item is taken
     * from the base class's items list at position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SourceMapItem item = items.get(position);

        if (item instanceof BuildingObject) {
            BuildingObject buildingObject = (BuildingObject) item;
            // TextUtils.isEmpty also covers null, so a missing name or address is shown as an
            // empty string.
            viewHolder.buildingNameTextView.setText(TextUtils.isEmpty(buildingObject.getName()) ? "" : buildingObject.getName());
            viewHolder.buildingAddressTextView.setText(TextUtils.isEmpty(buildingObject.getAddress()) ? "" : buildingObject.getAddress());

            // The status text starts cleared. The MA status is written first, and the new-catalog
            // status overwrites it when non-empty: MA "A" with new status "B" ends showing "B".
            // Badge colors are applied from the zone id only when at least one of the two is
            // non-empty.
            String statusMA = buildingObject.getConstructionStatusMA();
            viewHolder.buildingStatusTextView.setText("");
            if (statusMA != null && !TextUtils.isEmpty(statusMA)) {
                viewHolder.buildingStatusTextView.setText(statusMA);
                setBuildingColor(buildingObject.getZoneId(), viewHolder);
            }

            String statusFromCatalog = buildingObject.getConstructionStatusNewMA();
            if (statusFromCatalog != null && !TextUtils.isEmpty(statusFromCatalog)) {
                viewHolder.buildingStatusTextView.setText(statusFromCatalog);
                setBuildingColor(buildingObject.getZoneId(), viewHolder);
            }

            //сокрываем блоки
            viewHolder.buildingWarningStatusImage.setVisibility(View.GONE);
            viewHolder.covidRatingConstraintLayout.setVisibility(View.GONE);
            viewHolder.escrowLinearLayout.setVisibility(View.GONE);
            viewHolder.dduLinearLayout.setVisibility(View.GONE);
            viewHolder.nationalProjectIcon.setVisibility(View.GONE);

            // The COVID block appears only when a rating string exists and presenter is non-null,
            // because instanceof is false for null. The formatted rating must parse as a double,
            // or Double.parseDouble throws NumberFormatException.
            String covidRating = buildingObject.getCovidRate();
            if (covidRating != null && !covidRating.isEmpty()) {
                if (presenter instanceof BuildingsBasePresenter) {
                    String covidRatingStr = presenter.formatCovidRating(covidRating);
                    int color = presenter.getCovidRatingColor(Double.parseDouble(covidRatingStr), storageFragment);
                    // Alpha 30 of 255 gives a faint tint of about 12% behind the block. The icon
                    // (SRC_ATOP keeps its shape) and the text use the full color.
                    viewHolder.covidRatingConstraintLayout.setBackgroundColor(ColorUtils.setAlphaComponent(color, 30));
                    viewHolder.buildingCovidRatingImageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    viewHolder.buildingCovidRatingTextView.setText(covidRatingStr);
                    viewHolder.buildingCovidRatingTextView.setTextColor(color);
                    viewHolder.covidRatingConstraintLayout.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.covidRatingConstraintLayout.setVisibility(View.GONE);
            }

            // The warning icon shows if either the DDU registration block field or the recovery
            // stage is non-empty. When both are empty it stays hidden from the reset above.
            String registrationDduIsBlocked = buildingObject.getRegistrationDduIsBlocked();
            String recoveryStage = buildingObject.getRecoveryStage();
            if ((registrationDduIsBlocked != null && !TextUtils.isEmpty(registrationDduIsBlocked))
                    || (recoveryStage != null && !TextUtils.isEmpty(recoveryStage))) {
                viewHolder.buildingWarningStatusImage.setVisibility(View.VISIBLE);
            }

            // Only positive types get an icon; 0 or a negative value keeps it hidden. The
            // presenter maps the type to a drawable resource id.
            int nationalProjectType = buildingObject.getNationalProjectType();
            if (nationalProjectType > 0) {
                int resIcon = presenter.getNationalProjectTypeIconWithoutText(nationalProjectType);
                viewHolder.nationalProjectIcon.setImageDrawable(context.getResources().getDrawable(resIcon));
                viewHolder.nationalProjectIcon.setVisibility(View.VISIBLE);
            }

            // "2" shows only the escrow row, "3" only the DDU row, and "1" hides both. Any other
            // non-empty value matches none of the three checks and leaves both rows hidden from
            // the reset above.
            String ddu = buildingObject.getDdu();
            if (ddu != null && !TextUtils.isEmpty(ddu)) {
                if (ddu.equals("1")) {
                    viewHolder.escrowLinearLayout.setVisibility(View.GONE);
                    viewHolder.dduLinearLayout.setVisibility(View.GONE);
                }
                if (ddu.equals("2")) {
                    viewHolder.escrowLinearLayout.setVisibility(View.VISIBLE);
                    viewHolder.dduLinearLayout.setVisibility(View.GONE);
                }
                if (ddu.equals("3")) {
                    viewHolder.escrowLinearLayout.setVisibility(View.GONE);
                    viewHolder.dduLinearLayout.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.escrowLinearLayout.setVisibility(View.GONE);
                viewHolder.dduLinearLayout.setVisibility(View.GONE);
            }

            // The photo, counter and counter background are made visible first. The no-image
            // branch below hides the counter again.
            viewHolder.buildingImagesCountTextView.setVisibility(View.VISIBLE);
            viewHolder.shapeBackgroundForImageCounter.setVisibility(View.VISIBLE);
            viewHolder.buildingImage.setVisibility(View.VISIBLE);

            // Only the first image is loaded, as a preview URL built by ImageServer. The counter
            // shows the full list size, so a list of 5 images displays "5".
            if (buildingObject.getImages() != null && buildingObject.getImages().size() > 0) {

                viewHolder.imageFrameLayout.setVisibility(View.VISIBLE);

                // Only onFailure acts, replacing a photo that failed to load with the not-found
                // drawable; every other callback is empty.
                ControllerListener controllerListener = new ControllerListener<ImageInfo>() {
                    @Override
                    public void onSubmit(String s, Object o) {
                    }

                    @Override
                    public void onFinalImageSet(String s, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {

                    }

                    @Override
                    public void onIntermediateImageSet(String s, @Nullable ImageInfo imageInfo) {
                    }

                    @Override
                    public void onIntermediateImageFailed(String s, Throwable throwable) {
                    }

                    @Override
                    public void onFailure(String s, Throwable throwable) {
                        viewHolder.buildingImage.setImageResource(R.drawable.ic_building_image_not_found);
                    }

                    @Override
                    public void onRelease(String s) {

                    }
                };

                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                builder.setFirstAvailableImageRequests(ImageServer.getImagePreviewRequestUrl(
                        buildingObject.getImages().get(0)));
                // Passing the view's current controller lets Fresco reuse it for the recycled view
                // instead of building a fresh one.
                builder.setOldController(viewHolder.buildingImage.getController());
                builder.setControllerListener(controllerListener);
                viewHolder.buildingImage.setController(builder.build());

                viewHolder.buildingImagesCountTextView.setText(String.valueOf(buildingObject.getImages().size()));

                // The id is read at tap time from the item captured for this binding. The three
                // presenter type checks are independent. A matching presenter gets
                // onBuildingCardViewClick with source "default" and a metrics click is counted.
                // The external listener, if set, then receives the same id and source.
                viewHolder.buildingImage.setOnClickListener(view -> {
                    long id = buildingObject.getId();
                    if (null != presenter) {
                        if (presenter instanceof BuildingsMyFavoritesPresenter) {
                            ((BuildingsMyFavoritesPresenter) presenter).onBuildingCardViewClick(id, "default");
                            YandexMetricaUtils.countClicksOnBuildingObjectDetails(id);
                        }
                        if (presenter instanceof BuildingsSearchPresenter) {
                            ((BuildingsSearchPresenter) presenter).onBuildingCardViewClick(id, "default");
                            YandexMetricaUtils.countClicksOnBuildingObjectDetails(id);
                        }
                        if (presenter instanceof BuildingsListByMunicipalityPresenter) {
                            ((BuildingsListByMunicipalityPresenter) presenter).onBuildingCardViewClick(id, "default");
                            YandexMetricaUtils.countClicksOnBuildingObjectDetails(id);
                        }
                    }

                    if (onClickItemListener != null) {
                        onClickItemListener.onClickBuildingProfileCardItem(id, "default");
                    }
                });
            } else {
                // With no images, the placeholder is shown and the photo's listener is removed and
                // made non-clickable, so a recycled holder cannot open the previously bound item
                // from the photo.
                viewHolder.buildingImage.setImageResource(R.drawable.ic_building_image_not_found);
                viewHolder.buildingImage.setOnClickListener(null);
                viewHolder.buildingImage.setClickable(false);
                viewHolder.buildingImagesCountTextView.setVisibility(View.GONE);
                viewHolder.shapeBackgroundForImageCounter.setVisibility(View.GONE);
            }

            // A whole-card tap does the same presenter, metrics and listener dispatch as the photo
            // tap, with source "default". A tap on a clickable photo is handled by the photo's own
            // listener rather than this one.
            viewHolder.view.setOnClickListener(view -> {
                long id = buildingObject.getId();

                if (null != presenter) {
                    if (presenter instanceof BuildingsMyFavoritesPresenter) {
                        ((BuildingsMyFavoritesPresenter) presenter).onBuildingCardViewClick(id, "default");
                        YandexMetricaUtils.countClicksOnBuildingObjectDetails(id);
                    }
                    if (presenter instanceof BuildingsSearchPresenter) {
                        ((BuildingsSearchPresenter) presenter).onBuildingCardViewClick(id, "default");
                        YandexMetricaUtils.countClicksOnBuildingObjectDetails(id);
                    }
                    if (presenter instanceof BuildingsListByMunicipalityPresenter) {
                        ((BuildingsListByMunicipalityPresenter) presenter).onBuildingCardViewClick(id, "default");
                        YandexMetricaUtils.countClicksOnBuildingObjectDetails(id);
                    }
                }

                if (onClickItemListener != null) {
                    onClickItemListener.onClickBuildingProfileCardItem(id, "default");
                }
            });
        } else if (item instanceof IllegalBuilding) {
            // Illegal items have no COVID, warning, contract or national-project data here, so
            // those blocks are hidden below. The badge always uses the zone 0 style.
            IllegalBuilding illegalBuilding = (IllegalBuilding) item;

            viewHolder.buildingNameTextView.setText(illegalBuilding.getName());
            viewHolder.buildingStatusTextView.setText(illegalBuilding.getStatus());
            // Стиль как у нелегальных строек
            setBuildingColor(0, viewHolder);

            viewHolder.buildingAddressTextView.setText(illegalBuilding.getAddress());

            viewHolder.buildingWarningStatusImage.setVisibility(View.GONE);
            viewHolder.escrowLinearLayout.setVisibility(View.GONE);
            viewHolder.dduLinearLayout.setVisibility(View.GONE);
            viewHolder.nationalProjectIcon.setVisibility(View.GONE);

            viewHolder.buildingImagesCountTextView.setVisibility(View.VISIBLE);
            viewHolder.shapeBackgroundForImageCounter.setVisibility(View.VISIBLE);
            viewHolder.buildingImage.setVisibility(View.VISIBLE);

            viewHolder.covidRatingConstraintLayout.setVisibility(View.GONE);

            // The first element's getImages value is what becomes the preview URL, while the
            // counter shows the number of elements.
            if (illegalBuilding.getBuildingImages() != null && illegalBuilding.getBuildingImages().size() > 0) {

                viewHolder.imageFrameLayout.setVisibility(View.VISIBLE);

                ControllerListener controllerListener = new ControllerListener<ImageInfo>() {
                    @Override
                    public void onSubmit(String s, Object o) {
                    }

                    @Override
                    public void onFinalImageSet(String s, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {

                    }

                    @Override
                    public void onIntermediateImageSet(String s, @Nullable ImageInfo imageInfo) {
                    }

                    @Override
                    public void onIntermediateImageFailed(String s, Throwable throwable) {
                    }

                    @Override
                    public void onFailure(String s, Throwable throwable) {
                        viewHolder.buildingImage.setImageResource(R.drawable.ic_building_image_not_found);
                    }

                    @Override
                    public void onRelease(String s) {

                    }
                };

                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                builder.setFirstAvailableImageRequests(ImageServer.getImagePreviewRequestUrl(
                        illegalBuilding.getBuildingImages().get(0).getImages()));
                builder.setOldController(viewHolder.buildingImage.getController());
                builder.setControllerListener(controllerListener);
                viewHolder.buildingImage.setController(builder.build());

                viewHolder.buildingImagesCountTextView.setText(String.valueOf(illegalBuilding.getBuildingImages().size()));

            } else {
                viewHolder.buildingImage.setImageResource(R.drawable.ic_building_image_not_found);
                viewHolder.buildingImagesCountTextView.setVisibility(View.GONE);
                viewHolder.shapeBackgroundForImageCounter.setVisibility(View.GONE);
            }

            // Unlike the BuildingObject branch, this photo listener is set whether or not images
            // exist, so the placeholder photo is still tappable. It dispatches with source
            // "illegal" and counts a metrics click.
            viewHolder.buildingImage.setOnClickListener(view -> {
                long id = illegalBuilding.getId();

                if (null != presenter) {
                    if (presenter instanceof BuildingsMyFavoritesPresenter) {
                        ((BuildingsMyFavoritesPresenter) presenter).onBuildingCardViewClick(id, "illegal");
                        YandexMetricaUtils.countClicksOnBuildingObjectDetails(id);
                    }
                    if (presenter instanceof BuildingsSearchPresenter) {
                        ((BuildingsSearchPresenter) presenter).onBuildingCardViewClick(id, "illegal");
                        YandexMetricaUtils.countClicksOnBuildingObjectDetails(id);
                    }
                    if (presenter instanceof BuildingsListByMunicipalityPresenter) {
                        ((BuildingsListByMunicipalityPresenter) presenter).onBuildingCardViewClick(id, "illegal");
                        YandexMetricaUtils.countClicksOnBuildingObjectDetails(id);
                    }
                }

                if (onClickItemListener != null) {
                    onClickItemListener.onClickBuildingProfileCardItem(id, "illegal");
                }
            });

            // The card tap calls the presenter and listener with "illegal" but, unlike the photo
            // tap, makes no metrics call.
            viewHolder.view.setOnClickListener(view -> {
                long id = illegalBuilding.getId();

                if (null != presenter) {
                    if (presenter instanceof BuildingsMyFavoritesPresenter) {
                        ((BuildingsMyFavoritesPresenter) presenter).onBuildingCardViewClick(id, "illegal");
                    }
                    if (presenter instanceof BuildingsSearchPresenter) {
                        ((BuildingsSearchPresenter) presenter).onBuildingCardViewClick(id, "illegal");
                    }
                    if (presenter instanceof BuildingsListByMunicipalityPresenter) {
                        ((BuildingsListByMunicipalityPresenter) presenter).onBuildingCardViewClick(id, "illegal");
                    }
                }

                if (onClickItemListener != null) {
                    onClickItemListener.onClickBuildingProfileCardItem(id, "illegal");
                }
            });

        } else {
            // Any item that is neither of the types above is cast to EmergencyBuilding, so another
            // SourceMapItem subtype would throw ClassCastException here.
            EmergencyBuilding build = (EmergencyBuilding) item;

            viewHolder.buildingNameTextView.setText(build.getName());
            viewHolder.buildingStatusTextView.setText(build.getStepName());
            // Стиль как у проблемных строек
            setBuildingColor(3, viewHolder);

            viewHolder.buildingAddressTextView.setText(build.getAddress());

            viewHolder.buildingWarningStatusImage.setVisibility(View.GONE);
            viewHolder.escrowLinearLayout.setVisibility(View.GONE);
            viewHolder.dduLinearLayout.setVisibility(View.GONE);
            viewHolder.nationalProjectIcon.setVisibility(View.GONE);

            viewHolder.buildingImagesCountTextView.setVisibility(View.VISIBLE);
            viewHolder.shapeBackgroundForImageCounter.setVisibility(View.VISIBLE);
            viewHolder.buildingImage.setVisibility(View.VISIBLE);

            viewHolder.covidRatingConstraintLayout.setVisibility(View.GONE);

            // Same single-preview load as the illegal branch: the first element's getImages value
            // becomes the URL, and the counter shows the element count.
            if (build.getImages() != null && build.getImages().size() > 0) {

                viewHolder.imageFrameLayout.setVisibility(View.VISIBLE);

                ControllerListener controllerListener = new ControllerListener<ImageInfo>() {
                    @Override
                    public void onSubmit(String s, Object o) {
                    }

                    @Override
                    public void onFinalImageSet(String s, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {

                    }

                    @Override
                    public void onIntermediateImageSet(String s, @Nullable ImageInfo imageInfo) {
                    }

                    @Override
                    public void onIntermediateImageFailed(String s, Throwable throwable) {
                    }

                    @Override
                    public void onFailure(String s, Throwable throwable) {
                        viewHolder.buildingImage.setImageResource(R.drawable.ic_building_image_not_found);
                    }

                    @Override
                    public void onRelease(String s) {

                    }
                };

                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                builder.setFirstAvailableImageRequests(ImageServer.getImagePreviewRequestUrl(
                        build.getImages().get(0).getImages()));
                builder.setOldController(viewHolder.buildingImage.getController());
                builder.setControllerListener(controllerListener);
                viewHolder.buildingImage.setController(builder.build());

                viewHolder.buildingImagesCountTextView.setText(String.valueOf(build.getImages().size()));

            } else {
                viewHolder.buildingImage.setImageResource(R.drawable.ic_building_image_not_found);
                viewHolder.buildingImagesCountTextView.setVisibility(View.GONE);
                viewHolder.shapeBackgroundForImageCounter.setVisibility(View.GONE);
            }

            // The photo tap dispatches with source "emergency" and counts a metrics click for a
            // matching presenter. It is set even when only the placeholder is shown.
            viewHolder.buildingImage.setOnClickListener(view -> {
                long id = build.getId();

                if (null != presenter) {
                    if (presenter instanceof BuildingsMyFavoritesPresenter) {
                        ((BuildingsMyFavoritesPresenter) presenter).onBuildingCardViewClick(id, "emergency");
                        YandexMetricaUtils.countClicksOnBuildingObjectDetails(id);
                    }
                    if (presenter instanceof BuildingsSearchPresenter) {
                        ((BuildingsSearchPresenter) presenter).onBuildingCardViewClick(id, "emergency");
                        YandexMetricaUtils.countClicksOnBuildingObjectDetails(id);
                    }
                    if (presenter instanceof BuildingsListByMunicipalityPresenter) {
                        ((BuildingsListByMunicipalityPresenter) presenter).onBuildingCardViewClick(id, "emergency");
                        YandexMetricaUtils.countClicksOnBuildingObjectDetails(id);
                    }
                }

                if (onClickItemListener != null) {
                    onClickItemListener.onClickBuildingProfileCardItem(id, "emergency");
                }
            });

            // The card tap dispatches with source "emergency" and makes no metrics call.
            viewHolder.view.setOnClickListener(view -> {
                long id = build.getId();

                if (null != presenter) {
                    if (presenter instanceof BuildingsMyFavoritesPresenter) {
                        ((BuildingsMyFavoritesPresenter) presenter).onBuildingCardViewClick(id, "emergency");
                    }
                    if (presenter instanceof BuildingsSearchPresenter) {
                        ((BuildingsSearchPresenter) presenter).onBuildingCardViewClick(id, "emergency");
                    }
                    if (presenter instanceof BuildingsListByMunicipalityPresenter) {
                        ((BuildingsListByMunicipalityPresenter) presenter).onBuildingCardViewClick(id, "emergency");
                    }
                }

                if (onClickItemListener != null) {
                    onClickItemListener.onClickBuildingProfileCardItem(id, "emergency");
                }
            });
        }

    }

    /**
     * Can be set or replaced at any time, because handlers read the field at tap time. Null
     * disables external callbacks.
     */
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * source tells the receiver which item type the id belongs to: "default" for BuildingObject,
     * "illegal" for IllegalBuilding, "emergency" for EmergencyBuilding.
     */
    public interface OnClickItemListener {
        void onClickBuildingProfileCardItem(long id, String source);
    }

    /**
     * Only the status badge's background and text colors change. Zone ids not listed match no
     * case, so the badge keeps whatever colors the recycled view already had. Cases 0 and 3 are
     * the fixed styles for illegal and emergency items; the rest come from a BuildingObject's zone
     * id.
     */
    public void setBuildingColor(int zoneId, ViewHolder viewHolder) {
        switch (zoneId) {
            case 0:
                viewHolder.buildingStatusTextView.setBackgroundColor(context.getResources().
                        getColor(R.color.color_building_status_illegal_text));
                viewHolder.buildingStatusTextView.setTextColor(context.getResources().
                        getColor(R.color.color_building_status_illegal));
                break;
            case 1225:
                // Не начато
                viewHolder.buildingStatusTextView.setBackgroundColor(context.getResources().
                        getColor(R.color.color_building_status_not_started_bg));
                viewHolder.buildingStatusTextView.setTextColor(context.getResources().
                        getColor(R.color.color_building_status_not_started_text));
                break;
            case 1222:
                // Завершено
                viewHolder.buildingStatusTextView.setBackgroundColor(context.getResources().
                        getColor(R.color.color_building_status_finished_bg));
                viewHolder.buildingStatusTextView.setTextColor(context.getResources().
                        getColor(R.color.color_building_status_finished_text));
                break;
            case 1224:
                // Приостановлено
                viewHolder.buildingStatusTextView.setBackgroundColor(context.getResources().
                        getColor(R.color.color_building_status_stopped_bg));
                viewHolder.buildingStatusTextView.setTextColor(context.getResources().
                        getColor(R.color.color_building_status_stopped_text));
                break;
            case 1223:
                // Не в графике
                viewHolder.buildingStatusTextView.setBackgroundColor(context.getResources().
                        getColor(R.color.color_building_status_not_in_schedule_bg));
                viewHolder.buildingStatusTextView.setTextColor(context.getResources().
                        getColor(R.color.color_building_status_not_in_schedule_text));
                break;
            case 3:
                // ПРОБЛЕМНЫЙ ОБЪЕКТ
                viewHolder.buildingStatusTextView.setBackgroundColor(context.getResources().
                        getColor(R.color.color_building_status_emergency_with_alpha91));
                viewHolder.buildingStatusTextView.setTextColor(context.getResources().
                        getColor(R.color.color_building_status_emergency));
                break;
        }
    }

    /**
     * An inner non-static class. Its fields are package-visible so the binding class can assign
     * and later null them. view keeps the card root for the whole-card click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;

        @BindView(R.id.imageFrameLayout)
        FrameLayout imageFrameLayout;

        @BindView(R.id.buildingImage)
        SimpleDraweeView buildingImage;

        @BindView(R.id.shapeBackgroundForImageCounter)
        ConstraintLayout shapeBackgroundForImageCounter;

        @BindView(R.id.buildingImagesCountTextView)
        TextView buildingImagesCountTextView;

        @BindView(R.id.buildingNameTextView)
        TextView buildingNameTextView;

        @BindView(R.id.buildingAddressTextView)
        TextView buildingAddressTextView;

        @BindView(R.id.buildingStatusTextView)
        TextView buildingStatusTextView;

        @BindView(R.id.dduLinearLayout)
        LinearLayout dduLinearLayout;

        @BindView(R.id.escrowLinearLayout)
        LinearLayout escrowLinearLayout;

        @BindView(R.id.nationalProjectIcon)
        ImageView nationalProjectIcon;

        @BindView(R.id.buildingWarningStatusImage)
        ImageView buildingWarningStatusImage;

        @BindView(R.id.covidRatingConstraintLayout)
        ConstraintLayout covidRatingConstraintLayout;

        @BindView(R.id.buildingCovidRatingImageView)
        ImageView buildingCovidRatingImageView;

        @BindView(R.id.buildingCovidRatingTextView)
        TextView buildingCovidRatingTextView;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            // After this returns every @BindView field is set. A missing or mistyped id throws
            // during construction instead of failing later in onBindViewHolder.
            ButterKnife.bind(this, view);
        }
    }
}
