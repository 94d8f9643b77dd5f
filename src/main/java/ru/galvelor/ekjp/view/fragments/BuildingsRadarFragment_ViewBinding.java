/*
 * ButterKnife binding for the radar screen. After the map base class binds its views, the
 * constructor finds the AR scene, radius slider, toolbar, counters, category items and icons, and
 * assigns them to the fragment. Five clickable views get debounced listeners that call the
 * fragment's click handlers, and each is also kept in a private field. unbind clears the fields,
 * removes those listeners and finally lets the base class unbind.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.ar.sceneform.ArSceneView;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.fragments.base.MapBaseFragment_ViewBinding;

public class BuildingsRadarFragment_ViewBinding extends MapBaseFragment_ViewBinding {
  /**
   * The fragment being bound; unbind sets it to null, so a second unbind is detected and throws.
   */
  private BuildingsRadarFragment target;

  /**
   * Each of these five fields keeps a view that has a click listener, so that unbind can remove
   * the listener later.
   */
  private View view7f0a01fe;

  private View view7f0a0417;

  private View view7f0a0081;

  private View view7f0a0415;

  private View view7f0a0275;

  @UiThread
  public BuildingsRadarFragment_ViewBinding(final BuildingsRadarFragment target, View source) {
    // The base binding runs first, so the fragment's inherited view fields are set before the ones
    // below.
    super(target, source);

    this.target = target;

    target.arSceneView = Utils.findRequiredViewAsType(source, R.id.ARSceneView, "field 'arSceneView'", ArSceneView.class);
    target.radiusSeekBar = Utils.findRequiredViewAsType(source, R.id.radiusSeekBar, "field 'radiusSeekBar'", SeekBar.class);
    View view;
    // Fails with an exception that names both the field and the click method when this id is not
    // in the inflated layout.
    view = Utils.findRequiredView(source, R.id.createIllegalBuildingClaimButton, "field 'createIllegalBuildingClaimButton' and method 'onClickCreateIllegalBuildingClaim'");
    // The view is then checked against ImageButton, so a layout that uses another widget type
    // fails here instead of at a later cast.
    target.createIllegalBuildingClaimButton = Utils.castView(view, R.id.createIllegalBuildingClaimButton, "field 'createIllegalBuildingClaimButton'", ImageButton.class);
    view7f0a01fe = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreateIllegalBuildingClaim();
      }
    });
    view = Utils.findRequiredView(source, R.id.nonLegalBuildingsLayerButtonAr, "field 'nonLegalBuildingsLayerButtonAR' and method 'onClickNonBuildingsLayerButtonAR'");
    target.nonLegalBuildingsLayerButtonAR = Utils.castView(view, R.id.nonLegalBuildingsLayerButtonAr, "field 'nonLegalBuildingsLayerButtonAR'", ImageButton.class);
    view7f0a0417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNonBuildingsLayerButtonAR();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userRadiusVisibility = Utils.findRequiredViewAsType(source, R.id.userRadiusVisibility, "field 'userRadiusVisibility'", TextView.class);
    target.compassImage = Utils.findRequiredViewAsType(source, R.id.compassImage, "field 'compassImage'", ImageView.class);
    target.chooseBuildingsTypesConstraintLayout = Utils.findRequiredViewAsType(source, R.id.chooseBuildingsTypesConstraintLayout, "field 'chooseBuildingsTypesConstraintLayout'", ConstraintLayout.class);
    target.buildingsQuantityTextView = Utils.findRequiredViewAsType(source, R.id.buildingsQuantityTextView, "field 'buildingsQuantityTextView'", TextView.class);
    // The all-buildings item is both a field and a click target, so it takes the same two-step
    // find-then-cast path as the buttons above.
    view = Utils.findRequiredView(source, R.id.allBuildingsItem, "field 'allBuildingsItem' and method 'onClickAllBuildingsItem'");
    target.allBuildingsItem = Utils.castView(view, R.id.allBuildingsItem, "field 'allBuildingsItem'", ConstraintLayout.class);
    view7f0a0081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAllBuildingsItem();
      }
    });
    target.choosedAllBuildingsCategoryIcon = Utils.findRequiredViewAsType(source, R.id.choosedAllBuildingsCategoryIcon, "field 'choosedAllBuildingsCategoryIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nonLegalBuildingsItem, "field 'nonLegalBuildingsItem' and method 'onClickNonLegalBuildingsItem'");
    target.nonLegalBuildingsItem = Utils.castView(view, R.id.nonLegalBuildingsItem, "field 'nonLegalBuildingsItem'", ConstraintLayout.class);
    view7f0a0415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNonLegalBuildingsItem();
      }
    });
    target.choosedNonLegalBuildingsCategoryIcon = Utils.findRequiredViewAsType(source, R.id.choosedNonLegalBuildingsCategoryIcon, "field 'choosedNonLegalBuildingsCategoryIcon'", ImageView.class);
    target.emergencyBuildingsCategoryIcon = Utils.findRequiredViewAsType(source, R.id.emergencyBuildingsCategoryIcon, "field 'emergencyBuildingsCategoryIcon'", ImageView.class);
    target.loadProgressLayout = Utils.findRequiredViewAsType(source, R.id.loadProgressLayout, "field 'loadProgressLayout'", FrameLayout.class);
    // This item gets only a listener and no fragment field, so besides the layout only
    // view7f0a0275 refers to it.
    view = Utils.findRequiredView(source, R.id.emergencyBuildingsItem, "method 'onClickEmergencyBuildingsItem'");
    view7f0a0275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmergencyBuildingsItem();
      }
    });
  }

  @Override
  public void unbind() {
    BuildingsRadarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arSceneView = null;
    target.radiusSeekBar = null;
    target.createIllegalBuildingClaimButton = null;
    target.nonLegalBuildingsLayerButtonAR = null;
    target.toolbar = null;
    target.userRadiusVisibility = null;
    target.compassImage = null;
    target.chooseBuildingsTypesConstraintLayout = null;
    target.buildingsQuantityTextView = null;
    target.allBuildingsItem = null;
    target.choosedAllBuildingsCategoryIcon = null;
    target.nonLegalBuildingsItem = null;
    target.choosedNonLegalBuildingsCategoryIcon = null;
    target.emergencyBuildingsCategoryIcon = null;
    target.loadProgressLayout = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer keep the destroyed fragment alive.
    view7f0a01fe.setOnClickListener(null);
    view7f0a01fe = null;
    view7f0a0417.setOnClickListener(null);
    view7f0a0417 = null;
    view7f0a0081.setOnClickListener(null);
    view7f0a0081 = null;
    view7f0a0415.setOnClickListener(null);
    view7f0a0415 = null;
    view7f0a0275.setOnClickListener(null);
    view7f0a0275 = null;

    // The base class is unbound last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
