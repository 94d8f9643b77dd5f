/*
 * Binds the fragment_buildings_radar layout, a CoordinatorLayout root holding twenty-six required
 * child views. These include an ArSceneView, a MapView, a VerticalSeekBar and a Toolbar, alongside
 * image views, image buttons, text views, constraint layouts, a card, a frame layout and one plain
 * View. inflate builds the tree unattached and hands it to bind. bind looks up each id below the
 * root in a fixed order; the first failed lookup breaks out of the labelled block, and the method
 * throws a NullPointerException naming that id. Only a full set of views reaches the private
 * constructor, so every public field of an instance is non-null and points into the tree returned
 * by getRoot.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.ar.sceneform.ArSceneView;
import com.yandex.mapkit.mapview.MapView;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.VerticalSeekBar;

public final class FragmentBuildingsRadarBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root; bind casts the passed view to this type, and getRoot returns it
   * without widening.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field here, set once in the constructor and referring to a view inside the
   * rootView tree, so it is valid for as long as that tree is.
   */
  @NonNull
  public final ArSceneView ARSceneView;

  @NonNull
  public final ImageView allBuildingsIcon;

  @NonNull
  public final ConstraintLayout allBuildingsItem;

  @NonNull
  public final TextView allBuildingsTextView;

  @NonNull
  public final TextView allObjectsTextView;

  @NonNull
  public final TextView buildingsQuantityTextView;

  @NonNull
  public final ConstraintLayout chooseBuildingsTypesConstraintLayout;

  @NonNull
  public final ImageView choosedAllBuildingsCategoryIcon;

  @NonNull
  public final ImageView choosedNonLegalBuildingsCategoryIcon;

  @NonNull
  public final CardView circleCardView;

  @NonNull
  public final ImageView compassImage;

  @NonNull
  public final ImageButton createIllegalBuildingClaimButton;

  @NonNull
  public final ImageView emergencyBuildingsCategoryIcon;

  @NonNull
  public final ImageView emergencyBuildingsIcon;

  @NonNull
  public final ConstraintLayout emergencyBuildingsItem;

  @NonNull
  public final TextView emergencyBuildingsTextView;

  /**
   * Typed only as View, so callers must cast to use any subclass methods; it is bound from the id
   * indicator_slides4.
   */
  @NonNull
  public final View indicatorSlides4;

  @NonNull
  public final FrameLayout loadProgressLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView nonLegalBuildingsIcon;

  @NonNull
  public final ConstraintLayout nonLegalBuildingsItem;

  @NonNull
  public final ImageButton nonLegalBuildingsLayerButtonAr;

  @NonNull
  public final TextView nonLegalBuildingsTextView;

  /**
   * The lookup in bind assigns to VerticalSeekBar, so a view of another class under
   * R.id.radiusSeekBar fails with ClassCastException rather than at a null check.
   */
  @NonNull
  public final VerticalSeekBar radiusSeekBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userRadiusVisibility;

  /**
   * Takes the root plus twenty-six children in the order bind passes them; adding or removing a
   * view means changing the field list, this signature, these assignments and the lookup in bind
   * together.
   */
  private FragmentBuildingsRadarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ArSceneView ARSceneView, @NonNull ImageView allBuildingsIcon,
      @NonNull ConstraintLayout allBuildingsItem, @NonNull TextView allBuildingsTextView,
      @NonNull TextView allObjectsTextView, @NonNull TextView buildingsQuantityTextView,
      @NonNull ConstraintLayout chooseBuildingsTypesConstraintLayout,
      @NonNull ImageView choosedAllBuildingsCategoryIcon,
      @NonNull ImageView choosedNonLegalBuildingsCategoryIcon, @NonNull CardView circleCardView,
      @NonNull ImageView compassImage, @NonNull ImageButton createIllegalBuildingClaimButton,
      @NonNull ImageView emergencyBuildingsCategoryIcon, @NonNull ImageView emergencyBuildingsIcon,
      @NonNull ConstraintLayout emergencyBuildingsItem,
      @NonNull TextView emergencyBuildingsTextView, @NonNull View indicatorSlides4,
      @NonNull FrameLayout loadProgressLayout, @NonNull MapView mapView,
      @NonNull ImageView nonLegalBuildingsIcon, @NonNull ConstraintLayout nonLegalBuildingsItem,
      @NonNull ImageButton nonLegalBuildingsLayerButtonAr,
      @NonNull TextView nonLegalBuildingsTextView, @NonNull VerticalSeekBar radiusSeekBar,
      @NonNull Toolbar toolbar, @NonNull TextView userRadiusVisibility) {
    this.rootView = rootView;
    this.ARSceneView = ARSceneView;
    this.allBuildingsIcon = allBuildingsIcon;
    this.allBuildingsItem = allBuildingsItem;
    this.allBuildingsTextView = allBuildingsTextView;
    this.allObjectsTextView = allObjectsTextView;
    this.buildingsQuantityTextView = buildingsQuantityTextView;
    this.chooseBuildingsTypesConstraintLayout = chooseBuildingsTypesConstraintLayout;
    this.choosedAllBuildingsCategoryIcon = choosedAllBuildingsCategoryIcon;
    this.choosedNonLegalBuildingsCategoryIcon = choosedNonLegalBuildingsCategoryIcon;
    this.circleCardView = circleCardView;
    this.compassImage = compassImage;
    this.createIllegalBuildingClaimButton = createIllegalBuildingClaimButton;
    this.emergencyBuildingsCategoryIcon = emergencyBuildingsCategoryIcon;
    this.emergencyBuildingsIcon = emergencyBuildingsIcon;
    this.emergencyBuildingsItem = emergencyBuildingsItem;
    this.emergencyBuildingsTextView = emergencyBuildingsTextView;
    this.indicatorSlides4 = indicatorSlides4;
    this.loadProgressLayout = loadProgressLayout;
    this.mapView = mapView;
    this.nonLegalBuildingsIcon = nonLegalBuildingsIcon;
    this.nonLegalBuildingsItem = nonLegalBuildingsItem;
    this.nonLegalBuildingsLayerButtonAr = nonLegalBuildingsLayerButtonAr;
    this.nonLegalBuildingsTextView = nonLegalBuildingsTextView;
    this.radiusSeekBar = radiusSeekBar;
    this.toolbar = toolbar;
    this.userRadiusVisibility = userRadiusVisibility;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams during
   * inflation.
   */
  @NonNull
  public static FragmentBuildingsRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingsRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root and not parent, which is what
    // bind needs to search under.
    View root = inflater.inflate(R.layout.fragment_buildings_radar, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already holding this layout; the checks run in declaration order, so the
   * reported id is the earliest missing one in that order. The final cast requires rootView to be
   * a CoordinatorLayout.
   */
  @NonNull
  public static FragmentBuildingsRadarBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Each break skips the return at the end of the block and falls through to the exception code,
    // with id set to the lookup that failed.
    missingId: {
      id = R.id.ARSceneView;
      // findChildViewById is generic, so the cast to ArSceneView happens at this assignment; a
      // view with this id but of another class throws ClassCastException instead of yielding null.
      ArSceneView ARSceneView = ViewBindings.findChildViewById(rootView, id);
      if (ARSceneView == null) {
        break missingId;
      }

      id = R.id.allBuildingsIcon;
      ImageView allBuildingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (allBuildingsIcon == null) {
        break missingId;
      }

      id = R.id.allBuildingsItem;
      ConstraintLayout allBuildingsItem = ViewBindings.findChildViewById(rootView, id);
      if (allBuildingsItem == null) {
        break missingId;
      }

      id = R.id.allBuildingsTextView;
      TextView allBuildingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (allBuildingsTextView == null) {
        break missingId;
      }

      id = R.id.allObjectsTextView;
      TextView allObjectsTextView = ViewBindings.findChildViewById(rootView, id);
      if (allObjectsTextView == null) {
        break missingId;
      }

      id = R.id.buildingsQuantityTextView;
      TextView buildingsQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildingsQuantityTextView == null) {
        break missingId;
      }

      id = R.id.chooseBuildingsTypesConstraintLayout;
      // The search reaches views nested at any depth, so bound views may sit inside this layout or
      // any other and still be found directly from the root.
      ConstraintLayout chooseBuildingsTypesConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseBuildingsTypesConstraintLayout == null) {
        break missingId;
      }

      id = R.id.choosedAllBuildingsCategoryIcon;
      ImageView choosedAllBuildingsCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (choosedAllBuildingsCategoryIcon == null) {
        break missingId;
      }

      id = R.id.choosedNonLegalBuildingsCategoryIcon;
      ImageView choosedNonLegalBuildingsCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (choosedNonLegalBuildingsCategoryIcon == null) {
        break missingId;
      }

      id = R.id.circleCardView;
      CardView circleCardView = ViewBindings.findChildViewById(rootView, id);
      if (circleCardView == null) {
        break missingId;
      }

      id = R.id.compassImage;
      ImageView compassImage = ViewBindings.findChildViewById(rootView, id);
      if (compassImage == null) {
        break missingId;
      }

      id = R.id.createIllegalBuildingClaimButton;
      ImageButton createIllegalBuildingClaimButton = ViewBindings.findChildViewById(rootView, id);
      if (createIllegalBuildingClaimButton == null) {
        break missingId;
      }

      id = R.id.emergencyBuildingsCategoryIcon;
      ImageView emergencyBuildingsCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBuildingsCategoryIcon == null) {
        break missingId;
      }

      id = R.id.emergencyBuildingsIcon;
      ImageView emergencyBuildingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBuildingsIcon == null) {
        break missingId;
      }

      id = R.id.emergencyBuildingsItem;
      ConstraintLayout emergencyBuildingsItem = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBuildingsItem == null) {
        break missingId;
      }

      id = R.id.emergencyBuildingsTextView;
      TextView emergencyBuildingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBuildingsTextView == null) {
        break missingId;
      }

      id = R.id.indicator_slides4;
      // Looked up as a plain View, so a view of any class with id indicator_slides4 passes this
      // check.
      View indicatorSlides4 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSlides4 == null) {
        break missingId;
      }

      id = R.id.loadProgressLayout;
      FrameLayout loadProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      // A missing map view breaks out with id set to R.id.mapView, and none of the lookups after
      // it run.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nonLegalBuildingsIcon;
      ImageView nonLegalBuildingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (nonLegalBuildingsIcon == null) {
        break missingId;
      }

      id = R.id.nonLegalBuildingsItem;
      ConstraintLayout nonLegalBuildingsItem = ViewBindings.findChildViewById(rootView, id);
      if (nonLegalBuildingsItem == null) {
        break missingId;
      }

      id = R.id.nonLegalBuildingsLayerButtonAr;
      ImageButton nonLegalBuildingsLayerButtonAr = ViewBindings.findChildViewById(rootView, id);
      if (nonLegalBuildingsLayerButtonAr == null) {
        break missingId;
      }

      id = R.id.nonLegalBuildingsTextView;
      TextView nonLegalBuildingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (nonLegalBuildingsTextView == null) {
        break missingId;
      }

      id = R.id.radiusSeekBar;
      VerticalSeekBar radiusSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (radiusSeekBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The same R.id.toolbar id is bound by the other bindings, which does not clash because each
      // lookup searches only under its own rootView.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userRadiusVisibility;
      TextView userRadiusVisibility = ViewBindings.findChildViewById(rootView, id);
      if (userRadiusVisibility == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed; the arguments follow the constructor's
      // parameter order.
      return new FragmentBuildingsRadarBinding((CoordinatorLayout) rootView, ARSceneView,
          allBuildingsIcon, allBuildingsItem, allBuildingsTextView, allObjectsTextView,
          buildingsQuantityTextView, chooseBuildingsTypesConstraintLayout,
          choosedAllBuildingsCategoryIcon, choosedNonLegalBuildingsCategoryIcon, circleCardView,
          compassImage, createIllegalBuildingClaimButton, emergencyBuildingsCategoryIcon,
          emergencyBuildingsIcon, emergencyBuildingsItem, emergencyBuildingsTextView,
          indicatorSlides4, loadProgressLayout, mapView, nonLegalBuildingsIcon,
          nonLegalBuildingsItem, nonLegalBuildingsLayerButtonAr, nonLegalBuildingsTextView,
          radiusSeekBar, toolbar, userRadiusVisibility);
    }
    // Example: if the layout lacked only userRadiusVisibility, the last check would break out, and
    // the message would end in id/userRadiusVisibility.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
