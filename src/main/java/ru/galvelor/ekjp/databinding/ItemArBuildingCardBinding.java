/*
 * Wraps the item_ar_building_card layout and keeps typed, final references to its eleven
 * id-bearing views. These include a SimpleDraweeView for building images, a default background
 * image, two distance TextViews and a rating group inside its own ConstraintLayout. Both inflate
 * overloads produce a root and pass it to bind. bind resolves every view by id beneath that root
 * and builds the binding through the private constructor. It throws a NullPointerException with
 * the missing view's resource name as soon as one lookup fails. Adding a view to the card requires
 * a field, a constructor parameter and a lookup step.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public final class ItemArBuildingCardBinding implements ViewBinding {
  /**
   * The card's top-level ConstraintLayout, private and returned through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView buildingCardView;

  @NonNull
  public final ImageView buildingCovidRatingImageView;

  @NonNull
  public final TextView buildingCovidRatingTextView;

  /**
   * Typed as SimpleDraweeView, so the view under this id must be that class or a subclass.
   */
  @NonNull
  public final SimpleDraweeView buildingImages;

  @NonNull
  public final TextView buildingNameTextView;

  @NonNull
  public final ImageView buildingPinImage;

  /**
   * A nested ConstraintLayout separate from rootView. It is found by id, whereas the root comes
   * from a cast.
   */
  @NonNull
  public final ConstraintLayout covidRatingConstraintLayout;

  @NonNull
  public final ImageView defaultBuildingImageBackground;

  /**
   * Kept as its own field apart from distanceToBuildingObjectInM. Both must exist for bind to
   * succeed.
   */
  @NonNull
  public final TextView distanceToBuildingObjectInKm;

  @NonNull
  public final TextView distanceToBuildingObjectInM;

  @NonNull
  public final FrameLayout imageFrameLayout;

  /**
   * Private: bind is the only caller and passes the eleven views in field order after checking
   * each is non-null.
   */
  private ItemArBuildingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView buildingCardView, @NonNull ImageView buildingCovidRatingImageView,
      @NonNull TextView buildingCovidRatingTextView, @NonNull SimpleDraweeView buildingImages,
      @NonNull TextView buildingNameTextView, @NonNull ImageView buildingPinImage,
      @NonNull ConstraintLayout covidRatingConstraintLayout,
      @NonNull ImageView defaultBuildingImageBackground,
      @NonNull TextView distanceToBuildingObjectInKm,
      @NonNull TextView distanceToBuildingObjectInM, @NonNull FrameLayout imageFrameLayout) {
    this.rootView = rootView;
    this.buildingCardView = buildingCardView;
    this.buildingCovidRatingImageView = buildingCovidRatingImageView;
    this.buildingCovidRatingTextView = buildingCovidRatingTextView;
    this.buildingImages = buildingImages;
    this.buildingNameTextView = buildingNameTextView;
    this.buildingPinImage = buildingPinImage;
    this.covidRatingConstraintLayout = covidRatingConstraintLayout;
    this.defaultBuildingImageBackground = defaultBuildingImageBackground;
    this.distanceToBuildingObjectInKm = distanceToBuildingObjectInKm;
    this.distanceToBuildingObjectInM = distanceToBuildingObjectInM;
    this.imageFrameLayout = imageFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArBuildingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArBuildingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root for bind. The
    // parent still contributes layout params when non-null.
    View root = inflater.inflate(R.layout.item_ar_building_card, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArBuildingCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    // Each failed lookup breaks out of this block. The only normal way out is the return at its
    // end, and any exit past it leads to the throw.
    missingId: {
      id = R.id.buildingCardView;
      CardView buildingCardView = ViewBindings.findChildViewById(rootView, id);
      if (buildingCardView == null) {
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

      id = R.id.buildingImages;
      // The typed assignment casts the generic lookup result. A view with this id of another class
      // throws ClassCastException instead of being reported as missing.
      SimpleDraweeView buildingImages = ViewBindings.findChildViewById(rootView, id);
      if (buildingImages == null) {
        break missingId;
      }

      id = R.id.buildingNameTextView;
      TextView buildingNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildingNameTextView == null) {
        break missingId;
      }

      id = R.id.buildingPinImage;
      ImageView buildingPinImage = ViewBindings.findChildViewById(rootView, id);
      if (buildingPinImage == null) {
        break missingId;
      }

      id = R.id.covidRatingConstraintLayout;
      // findChildViewById searches all descendants, so views nested in this layout or in
      // imageFrameLayout are still found from rootView.
      ConstraintLayout covidRatingConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (covidRatingConstraintLayout == null) {
        break missingId;
      }

      id = R.id.defaultBuildingImageBackground;
      ImageView defaultBuildingImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (defaultBuildingImageBackground == null) {
        break missingId;
      }

      id = R.id.distanceToBuildingObjectInKm;
      TextView distanceToBuildingObjectInKm = ViewBindings.findChildViewById(rootView, id);
      if (distanceToBuildingObjectInKm == null) {
        break missingId;
      }

      id = R.id.distanceToBuildingObjectInM;
      TextView distanceToBuildingObjectInM = ViewBindings.findChildViewById(rootView, id);
      if (distanceToBuildingObjectInM == null) {
        break missingId;
      }

      id = R.id.imageFrameLayout;
      FrameLayout imageFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageFrameLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a non-ConstraintLayout root fails with
      // ClassCastException.
      return new ItemArBuildingCardBinding((ConstraintLayout) rootView, buildingCardView,
          buildingCovidRatingImageView, buildingCovidRatingTextView, buildingImages,
          buildingNameTextView, buildingPinImage, covidRatingConstraintLayout,
          defaultBuildingImageBackground, distanceToBuildingObjectInKm, distanceToBuildingObjectInM,
          imageFrameLayout);
    }
    // id holds the lookup that broke out. If buildingImages and imageFrameLayout are both missing,
    // the message names only buildingImages, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
