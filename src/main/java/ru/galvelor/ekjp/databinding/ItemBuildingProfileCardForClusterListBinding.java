/*
 * Gives typed access to the views of the cluster-list variant of the building profile card, whose
 * root is a CardView. The inflate overloads inflate that layout and pass its root to bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks up the children by id one after
 * another and creates the binding through its private constructor only when none is absent, so the
 * public fields are never null on a returned instance. This variant has the same fields and lookup
 * order as the profile card binding except that it holds no separatorBarrier.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;

import ru.galvelor.ekjp.R;

/**
 * All references are final and set once, so the binding reflects only the tree passed to bind;
 * rebinding a different tree requires another bind call.
 */
public final class ItemBuildingProfileCardForClusterListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also assigns this same CardView to favouriteBuildingCardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addressLocationIcon;

  @NonNull
  public final ConstraintLayout buildingAddressAndIconConstraintLayout;

  @NonNull
  public final TextView buildingAddressTextView;

  @NonNull
  public final ImageView buildingCovidRatingImageView;

  @NonNull
  public final TextView buildingCovidRatingTextView;

  @NonNull
  public final SimpleDraweeView buildingImage;

  @NonNull
  public final TextView buildingImagesCountTextView;

  @NonNull
  public final TextView buildingNameTextView;

  @NonNull
  public final TextView buildingStatusTextView;

  @NonNull
  public final ImageView buildingWarningStatusImage;

  @NonNull
  public final ConstraintLayout covidRatingConstraintLayout;

  @NonNull
  public final ImageView dduIcon;

  @NonNull
  public final LinearLayout dduLinearLayout;

  @NonNull
  public final TextView dduTextView;

  @NonNull
  public final ImageView escrowIcon;

  @NonNull
  public final LinearLayout escrowLinearLayout;

  @NonNull
  public final TextView escrowTextView;

  /**
   * Filled from the root itself rather than by an id lookup, so it cannot trigger the missing-view
   * error.
   */
  @NonNull
  public final CardView favouriteBuildingCardView;

  @NonNull
  public final FlexboxLayout iconsFlexBox;

  @NonNull
  public final FrameLayout imageFrameLayout;

  @NonNull
  public final ImageView nationalProjectIcon;

  /**
   * The last lookup in bind, so its absence is reported only when every earlier view was found.
   */
  @NonNull
  public final ConstraintLayout shapeBackgroundForImageCounter;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ItemBuildingProfileCardForClusterListBinding(@NonNull CardView rootView,
      @NonNull ImageView addressLocationIcon,
      @NonNull ConstraintLayout buildingAddressAndIconConstraintLayout,
      @NonNull TextView buildingAddressTextView, @NonNull ImageView buildingCovidRatingImageView,
      @NonNull TextView buildingCovidRatingTextView, @NonNull SimpleDraweeView buildingImage,
      @NonNull TextView buildingImagesCountTextView, @NonNull TextView buildingNameTextView,
      @NonNull TextView buildingStatusTextView, @NonNull ImageView buildingWarningStatusImage,
      @NonNull ConstraintLayout covidRatingConstraintLayout, @NonNull ImageView dduIcon,
      @NonNull LinearLayout dduLinearLayout, @NonNull TextView dduTextView,
      @NonNull ImageView escrowIcon, @NonNull LinearLayout escrowLinearLayout,
      @NonNull TextView escrowTextView, @NonNull CardView favouriteBuildingCardView,
      @NonNull FlexboxLayout iconsFlexBox, @NonNull FrameLayout imageFrameLayout,
      @NonNull ImageView nationalProjectIcon,
      @NonNull ConstraintLayout shapeBackgroundForImageCounter) {
    this.rootView = rootView;
    this.addressLocationIcon = addressLocationIcon;
    this.buildingAddressAndIconConstraintLayout = buildingAddressAndIconConstraintLayout;
    this.buildingAddressTextView = buildingAddressTextView;
    this.buildingCovidRatingImageView = buildingCovidRatingImageView;
    this.buildingCovidRatingTextView = buildingCovidRatingTextView;
    this.buildingImage = buildingImage;
    this.buildingImagesCountTextView = buildingImagesCountTextView;
    this.buildingNameTextView = buildingNameTextView;
    this.buildingStatusTextView = buildingStatusTextView;
    this.buildingWarningStatusImage = buildingWarningStatusImage;
    this.covidRatingConstraintLayout = covidRatingConstraintLayout;
    this.dduIcon = dduIcon;
    this.dduLinearLayout = dduLinearLayout;
    this.dduTextView = dduTextView;
    this.escrowIcon = escrowIcon;
    this.escrowLinearLayout = escrowLinearLayout;
    this.escrowTextView = escrowTextView;
    this.favouriteBuildingCardView = favouriteBuildingCardView;
    this.iconsFlexBox = iconsFlexBox;
    this.imageFrameLayout = imageFrameLayout;
    this.nationalProjectIcon = nationalProjectIcon;
    this.shapeBackgroundForImageCounter = shapeBackgroundForImageCounter;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingProfileCardForClusterListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without parent LayoutParams; the caller is responsible
    // for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingProfileCardForClusterListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies LayoutParams for the root's
    // layout_ attributes; attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.item_building_profile_card_for_cluster_list, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingProfileCardForClusterListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every null result breaks out of this block to the shared throw below; falling through to the
    // constructor call means all lookups succeeded.
    missingId: {
      id = R.id.addressLocationIcon;
      // findChildViewById searches beneath rootView for a view with this id and yields null when
      // none exists, ending the lookups at this point.
      ImageView addressLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressLocationIcon == null) {
        break missingId;
      }

      id = R.id.buildingAddressAndIconConstraintLayout;
      ConstraintLayout buildingAddressAndIconConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingAddressAndIconConstraintLayout == null) {
        break missingId;
      }

      id = R.id.buildingAddressTextView;
      TextView buildingAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildingAddressTextView == null) {
        break missingId;
      }

      id = R.id.buildingCovidRatingImageView;
      ImageView buildingCovidRatingImageView = ViewBindings.findChildViewById(rootView, id);
      if (buildingCovidRatingImageView == null) {
        break missingId;
      }

      id = R.id.buildingCovidRatingTextView;
      TextView buildingCovidRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildingCovidRatingTextView == null) {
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

      id = R.id.buildingStatusTextView;
      TextView buildingStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildingStatusTextView == null) {
        break missingId;
      }

      id = R.id.buildingWarningStatusImage;
      ImageView buildingWarningStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (buildingWarningStatusImage == null) {
        break missingId;
      }

      id = R.id.covidRatingConstraintLayout;
      ConstraintLayout covidRatingConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (covidRatingConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dduIcon;
      ImageView dduIcon = ViewBindings.findChildViewById(rootView, id);
      if (dduIcon == null) {
        break missingId;
      }

      id = R.id.dduLinearLayout;
      LinearLayout dduLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dduLinearLayout == null) {
        break missingId;
      }

      id = R.id.dduTextView;
      TextView dduTextView = ViewBindings.findChildViewById(rootView, id);
      if (dduTextView == null) {
        break missingId;
      }

      id = R.id.escrowIcon;
      ImageView escrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (escrowIcon == null) {
        break missingId;
      }

      id = R.id.escrowLinearLayout;
      LinearLayout escrowLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (escrowLinearLayout == null) {
        break missingId;
      }

      id = R.id.escrowTextView;
      TextView escrowTextView = ViewBindings.findChildViewById(rootView, id);
      if (escrowTextView == null) {
        break missingId;
      }

      // No id is looked up and id is not reassigned; if rootView is not a CardView the cast throws
      // ClassCastException instead of the NullPointerException used for missing children.
      CardView favouriteBuildingCardView = (CardView) rootView;

      id = R.id.iconsFlexBox;
      FlexboxLayout iconsFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (iconsFlexBox == null) {
        break missingId;
      }

      id = R.id.imageFrameLayout;
      FrameLayout imageFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageFrameLayout == null) {
        break missingId;
      }

      id = R.id.nationalProjectIcon;
      ImageView nationalProjectIcon = ViewBindings.findChildViewById(rootView, id);
      if (nationalProjectIcon == null) {
        break missingId;
      }

      id = R.id.shapeBackgroundForImageCounter;
      ConstraintLayout shapeBackgroundForImageCounter = ViewBindings.findChildViewById(rootView, id);
      if (shapeBackgroundForImageCounter == null) {
        break missingId;
      }

      // The root is cast once more for rootView, so the private root and favouriteBuildingCardView
      // are one object.
      return new ItemBuildingProfileCardForClusterListBinding((CardView) rootView, addressLocationIcon,
          buildingAddressAndIconConstraintLayout, buildingAddressTextView,
          buildingCovidRatingImageView, buildingCovidRatingTextView, buildingImage,
          buildingImagesCountTextView, buildingNameTextView, buildingStatusTextView,
          buildingWarningStatusImage, covidRatingConstraintLayout, dduIcon, dduLinearLayout,
          dduTextView, escrowIcon, escrowLinearLayout, escrowTextView, favouriteBuildingCardView,
          iconsFlexBox, imageFrameLayout, nationalProjectIcon, shapeBackgroundForImageCounter);
    }
    // Only reached through a break, so id names the view whose lookup failed and no later lookup
    // was attempted. If, say, every view up to dduIcon was found but dduLinearLayout was not, id
    // is R.id.dduLinearLayout and the message ends with that resource's full name, of the form
    // package:id/dduLinearLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
