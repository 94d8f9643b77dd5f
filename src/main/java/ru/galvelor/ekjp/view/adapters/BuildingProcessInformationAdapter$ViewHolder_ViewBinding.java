/*
 * Connects each field of a BuildingProcessInformationAdapter.ViewHolder to its view inside the
 * inflated item, and clears those fields again on unbind. The constructor looks up every id under
 * the source view. ButterKnife's findRequired calls throw an exception naming the field when an id
 * is missing. The target is kept only so unbind can null the same fields later.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class BuildingProcessInformationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private BuildingProcessInformationAdapter.ViewHolder target;

  public BuildingProcessInformationAdapter$ViewHolder_ViewBinding(
      BuildingProcessInformationAdapter.ViewHolder target, View source) {
    this.target = target;

    // Eight of the nine lookups are checked as TextView, including both card buttons; the shadow
    // is bound as a plain View.
    target.inspectionDueDate = Utils.findRequiredViewAsType(source, R.id.inspectionDueDate, "field 'inspectionDueDate'", TextView.class);
    target.inspectionReadinessPercentage = Utils.findRequiredViewAsType(source, R.id.inspectionReadinessPercentage, "field 'inspectionReadinessPercentage'", TextView.class);
    target.inspectionNumberOfWorkers = Utils.findRequiredViewAsType(source, R.id.inspectionNumberOfWorkers, "field 'inspectionNumberOfWorkers'", TextView.class);
    target.inspectionNumberOfEquipment = Utils.findRequiredViewAsType(source, R.id.inspectionNumberOfEquipment, "field 'inspectionNumberOfEquipment'", TextView.class);
    target.inspectionConstructionProgress = Utils.findRequiredViewAsType(source, R.id.inspectionConstructionProgress, "field 'inspectionConstructionProgress'", TextView.class);
    target.inspectionNews = Utils.findRequiredViewAsType(source, R.id.inspectionNews, "field 'inspectionNews'", TextView.class);
    target.openInformationCardButton = Utils.findRequiredViewAsType(source, R.id.openInformationCardButton, "field 'openInformationCardButton'", TextView.class);
    target.closeInformationCardButton = Utils.findRequiredViewAsType(source, R.id.closeInformationCardButton, "field 'closeInformationCardButton'", TextView.class);
    target.shadowView = Utils.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
  }

  @Override
  public void unbind() {
    BuildingProcessInformationAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inspectionDueDate = null;
    target.inspectionReadinessPercentage = null;
    target.inspectionNumberOfWorkers = null;
    target.inspectionNumberOfEquipment = null;
    target.inspectionConstructionProgress = null;
    target.inspectionNews = null;
    target.openInformationCardButton = null;
    target.closeInformationCardButton = null;
    target.shadowView = null;
  }
}
