/*
 * Binds the item_building_illegal_card layout, whose CardView root holds an image frame with a
 * count badge, name, address and distance labels. Both inflate overloads route through bind. bind
 * resolves each child by id in a fixed order and throws, naming the first absent one.
 * favouriteBuildingCardView is not a child: it is the root card itself, so it and getRoot return
 * the same view.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public final class ItemBuildingIllegalCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buildingAddressTextView;

  @NonNull
  public final SimpleDraweeView buildingImage;

  @NonNull
  public final TextView buildingImagesCountTextView;

  @NonNull
  public final TextView buildingNameTextView;

  @NonNull
  public final TextView distanceToIllegalBuildingInKm;

  /**
   * Holds the same object that getRoot returns, because bind assigns the root view here instead of
   * searching for a child.
   */
  @NonNull
  public final CardView favouriteBuildingCardView;

  @NonNull
  public final FrameLayout imageFrameLayout;

  @NonNull
  public final ConstraintLayout shapeBackgroundForImageCounter;

  private ItemBuildingIllegalCardBinding(@NonNull CardView rootView,
      @NonNull TextView buildingAddressTextView, @NonNull SimpleDraweeView buildingImage,
      @NonNull TextView buildingImagesCountTextView, @NonNull TextView buildingNameTextView,
      @NonNull TextView distanceToIllegalBuildingInKm, @NonNull CardView favouriteBuildingCardView,
      @NonNull FrameLayout imageFrameLayout,
      @NonNull ConstraintLayout shapeBackgroundForImageCounter) {
    this.rootView = rootView;
    this.buildingAddressTextView = buildingAddressTextView;
    this.buildingImage = buildingImage;
    this.buildingImagesCountTextView = buildingImagesCountTextView;
    this.buildingNameTextView = buildingNameTextView;
    this.distanceToIllegalBuildingInKm = distanceToIllegalBuildingInKm;
    this.favouriteBuildingCardView = favouriteBuildingCardView;
    this.imageFrameLayout = imageFrameLayout;
    this.shapeBackgroundForImageCounter = shapeBackgroundForImageCounter;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingIllegalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingIllegalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly; parent only provides layout parameters unless
    // attachToParent is true. In that case, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_building_illegal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingIllegalCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Five child lookups come before the root cast and two after it. A break anywhere leaves id
    // set to the first view not found, and later lookups are skipped.
    missingId: {
      id = R.id.buildingAddressTextView;
      TextView buildingAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildingAddressTextView == null) {
        break missingId;
      }

      id = R.id.buildingImage;
      SimpleDraweeView buildingImage = ViewBindings.findChildViewById(rootView, id);
      if (buildingImage == null) {
        break missingId;
      }

      id = R.id.buildingImagesCountTextView;
      TextView buildingImagesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildingImagesCountTextView == null) {
        break missingId;
      }

      id = R.id.buildingNameTextView;
      TextView buildingNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildingNameTextView == null) {
        break missingId;
      }

      id = R.id.distanceToIllegalBuildingInKm;
      TextView distanceToIllegalBuildingInKm = ViewBindings.findChildViewById(rootView, id);
      if (distanceToIllegalBuildingInKm == null) {
        break missingId;
      }

      // No lookup or null check is done for this field. The root view is taken as the favourite
      // card directly, and a non-CardView root fails here with ClassCastException.
      CardView favouriteBuildingCardView = (CardView) rootView;

      id = R.id.imageFrameLayout;
      FrameLayout imageFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageFrameLayout == null) {
        break missingId;
      }

      // The counter background is found separately from the count label above, so both ids must
      // exist in the layout for bind to succeed.
      id = R.id.shapeBackgroundForImageCounter;
      ConstraintLayout shapeBackgroundForImageCounter = ViewBindings.findChildViewById(rootView, id);
      if (shapeBackgroundForImageCounter == null) {
        break missingId;
      }

      // The root cast is repeated here on the same view already stored as
      // favouriteBuildingCardView, so the first and seventh arguments are one object.
      return new ItemBuildingIllegalCardBinding((CardView) rootView, buildingAddressTextView,
          buildingImage, buildingImagesCountTextView, buildingNameTextView,
          distanceToIllegalBuildingInKm, favouriteBuildingCardView, imageFrameLayout,
          shapeBackgroundForImageCounter);
    }
    // The exception message comes from the resource name of whichever id was current at the break.
    // For example, if imageFrameLayout is absent, it names that id, and
    // shapeBackgroundForImageCounter is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
