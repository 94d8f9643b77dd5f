/*
 * Gives typed access to the views of the building profile card layout, whose root is a CardView.
 * Callers either inflate the layout through one of the inflate overloads, which both end in bind,
 * or pass an already inflated view straight to bind. bind looks up each child by id in a fixed
 * order and calls the private constructor only when every lookup succeeded, so every public field
 * of a returned binding is non-null. A missing child stops the lookups and ends in a
 * NullPointerException naming that id, and a root that is not a CardView fails its cast.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;

import ru.galvelor.ekjp.R;

/**
 * Holds one final reference per view, so a binding stays tied to the tree it was built from; a new
 * tree needs a new call to bind.
 */
public final class ItemBuildingProfileCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that bind also stores in
   * favouriteBuildingCardView.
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
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot() return
   * one and the same CardView.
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
   * A ConstraintLayout Barrier helper, held like the other views; bind fails if the layout has no
   * view with this id.
   */
  @NonNull
  public final Barrier separatorBarrier;

  @NonNull
  public final ConstraintLayout shapeBackgroundForImageCounter;

  /**
   * Private so that instances come only from bind, after each looked-up argument has been checked
   * against null.
   */
  private ItemBuildingProfileCardBinding(@NonNull CardView rootView,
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
      @NonNull ImageView nationalProjectIcon, @NonNull Barrier separatorBarrier,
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
    this.separatorBarrier = separatorBarrier;
    this.shapeBackgroundForImageCounter = shapeBackgroundForImageCounter;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams to
    // resolve against and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never lets the inflater attach, so layout_ attributes on the
    // root are resolved with parent's LayoutParams while the tree is still detached; attaching is
    // done by hand below, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.item_building_profile_card, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on parent
    // directly and throws NullPointerException on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingProfileCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets every failed lookup share the single throw after it; reaching the
    // constructor call at the end of the block means every lookup returned a view.
    missingId: {
      id = R.id.addressLocationIcon;
      // findChildViewById searches the views under rootView for the id and returns null when
      // nothing matches, which is the only case that leaves the block early.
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

      // The root is reused instead of looked up, so id is left unchanged and no null check is
      // needed; a root of any other type throws ClassCastException here, before the remaining
      // lookups run.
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

      id = R.id.separatorBarrier;
      Barrier separatorBarrier = ViewBindings.findChildViewById(rootView, id);
      if (separatorBarrier == null) {
        break missingId;
      }

      id = R.id.shapeBackgroundForImageCounter;
      ConstraintLayout shapeBackgroundForImageCounter = ViewBindings.findChildViewById(rootView, id);
      if (shapeBackgroundForImageCounter == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and
      // favouriteBuildingCardView end up referencing the same object.
      return new ItemBuildingProfileCardBinding((CardView) rootView, addressLocationIcon,
          buildingAddressAndIconConstraintLayout, buildingAddressTextView,
          buildingCovidRatingImageView, buildingCovidRatingTextView, buildingImage,
          buildingImagesCountTextView, buildingNameTextView, buildingStatusTextView,
          buildingWarningStatusImage, covidRatingConstraintLayout, dduIcon, dduLinearLayout,
          dduTextView, escrowIcon, escrowLinearLayout, escrowTextView, favouriteBuildingCardView,
          iconsFlexBox, imageFrameLayout, nationalProjectIcon, separatorBarrier,
          shapeBackgroundForImageCounter);
    }
    // Reached only by a break, with id still holding the id whose lookup failed; lookups after it
    // were never made, so only the first absent view is reported. For example, if the
    // buildingImage lookup returned null, id is R.id.buildingImage and the message ends with that
    // resource's full name, of the form package:id/buildingImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
