/*
 * Connects BuildingProcessInformationFragment's @BindView fields to a root view and later releases
 * them. The constructor looks up each id under source and assigns the view to the matching field
 * of target. unbind sets those same fields back to null and can run only once.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class BuildingProcessInformationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private BuildingProcessInformationFragment target;

  @UiThread
  public BuildingProcessInformationFragment_ViewBinding(BuildingProcessInformationFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from source or the
    // view has another type, so a layout lacking any of the seven views fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topColorConstraintLayout = Utils.findRequiredViewAsType(source, R.id.topColorConstraintLayout, "field 'topColorConstraintLayout'", ConstraintLayout.class);
    target.completeLevelProgressBar = Utils.findRequiredViewAsType(source, R.id.completeLevelProgressBar, "field 'completeLevelProgressBar'", ProgressBar.class);
    target.completeLevelPercentage = Utils.findRequiredViewAsType(source, R.id.completeLevelPercentage, "field 'completeLevelPercentage'", TextView.class);
    target.buildingProcessInformationTextView = Utils.findRequiredViewAsType(source, R.id.buildingProcessInformationTextView, "field 'buildingProcessInformationTextView'", TextView.class);
    target.buildingProcessInformationRecyclerView = Utils.findRequiredViewAsType(source, R.id.buildingProcessInformationRecyclerView, "field 'buildingProcessInformationRecyclerView'", RecyclerView.class);
    target.sortInspectionsSpinner = Utils.findRequiredViewAsType(source, R.id.sortInspectionsSpinner, "field 'sortInspectionsSpinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingProcessInformationFragment target = this.target;
    // A second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance counts as unbound from here on.
    this.target = null;

    target.toolbar = null;
    target.topColorConstraintLayout = null;
    target.completeLevelProgressBar = null;
    target.completeLevelPercentage = null;
    target.buildingProcessInformationTextView = null;
    target.buildingProcessInformationRecyclerView = null;
    target.sortInspectionsSpinner = null;
  }
}
