/*
 * Connects the statistics row holder's nineteen views (icon, name, submitted and closed counts
 * with growth arrows and labels, and three top-district label, count and progress triples) to the
 * row layout by id, and clears them all on unbind. The holder's plain view field is not touched
 * here; the holder's constructor assigns it.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

/**
 * Holds the holder being bound until unbind, which also serves as the marker that bindings are
 * still active.
 */
public class AreaStatisticAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AreaStatisticAdapter.ViewHolder target;

  public AreaStatisticAdapter$ViewHolder_ViewBinding(AreaStatisticAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The icon field reads the id named icon and must be a SimpleDraweeView; each lookup raises an
    // error naming the quoted field if the id is missing.
    target.districtIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'districtIcon'", SimpleDraweeView.class);
    // The name and submitted-claims views use ids that match their field names.
    target.districtNameTextView = Utils.findRequiredViewAsType(source, R.id.districtNameTextView, "field 'districtNameTextView'", TextView.class);
    target.districtClaimsCountView = Utils.findRequiredViewAsType(source, R.id.districtClaimsCountView, "field 'districtClaimsCountView'", TextView.class);
    // The growth arrow must be an ImageView so its drawable can be swapped between up and down
    // arrows.
    target.claimsGrowArrow = Utils.findRequiredViewAsType(source, R.id.claimsGrowArrow, "field 'claimsGrowArrow'", ImageView.class);
    target.claimsCountGrowView = Utils.findRequiredViewAsType(source, R.id.claimsCountGrowView, "field 'claimsCountGrowView'", TextView.class);
    target.claimsCountLabelView = Utils.findRequiredViewAsType(source, R.id.claimsCountLabelView, "field 'claimsCountLabelView'", TextView.class);
    // The closed-claims group mirrors the submitted-claims group, with its own arrow, growth text
    // and label.
    target.closedClaimsCountView = Utils.findRequiredViewAsType(source, R.id.closedClaimsCountView, "field 'closedClaimsCountView'", TextView.class);
    target.closedClaimsGrowArrow = Utils.findRequiredViewAsType(source, R.id.closedClaimsGrowArrow, "field 'closedClaimsGrowArrow'", ImageView.class);
    target.closedClaimsCountGrowView = Utils.findRequiredViewAsType(source, R.id.closedClaimsCountGrowView, "field 'closedClaimsCountGrowView'", TextView.class);
    target.closedClaimsCountLabelView = Utils.findRequiredViewAsType(source, R.id.closedClaimsCountLabelView, "field 'closedClaimsCountLabelView'", TextView.class);
    // The top-district fields carry a View suffix that their ids lack, for example top1LabelView
    // reads top1Label.
    target.top1LabelView = Utils.findRequiredViewAsType(source, R.id.top1Label, "field 'top1LabelView'", TextView.class);
    target.top1CountView = Utils.findRequiredViewAsType(source, R.id.top1Count, "field 'top1CountView'", TextView.class);
    // Each progress field must be a ProgressBar; the adapter sets its max and progress for every
    // bind.
    target.top1ProgressView = Utils.findRequiredViewAsType(source, R.id.top1Progress, "field 'top1ProgressView'", ProgressBar.class);
    target.top2LabelView = Utils.findRequiredViewAsType(source, R.id.top2Label, "field 'top2LabelView'", TextView.class);
    target.top2CountView = Utils.findRequiredViewAsType(source, R.id.top2Count, "field 'top2CountView'", TextView.class);
    target.top2ProgressView = Utils.findRequiredViewAsType(source, R.id.top2Progress, "field 'top2ProgressView'", ProgressBar.class);
    target.top3LabelView = Utils.findRequiredViewAsType(source, R.id.top3Label, "field 'top3LabelView'", TextView.class);
    target.top3CountView = Utils.findRequiredViewAsType(source, R.id.top3Count, "field 'top3CountView'", TextView.class);
    target.top3ProgressView = Utils.findRequiredViewAsType(source, R.id.top3Progress, "field 'top3ProgressView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AreaStatisticAdapter.ViewHolder target = this.target;
    // Target is cleared before the fields, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the holder stops referencing the views after unbinding.
    target.districtIcon = null;
    target.districtNameTextView = null;
    target.districtClaimsCountView = null;
    target.claimsGrowArrow = null;
    target.claimsCountGrowView = null;
    target.claimsCountLabelView = null;
    target.closedClaimsCountView = null;
    target.closedClaimsGrowArrow = null;
    target.closedClaimsCountGrowView = null;
    target.closedClaimsCountLabelView = null;
    target.top1LabelView = null;
    target.top1CountView = null;
    target.top1ProgressView = null;
    target.top2LabelView = null;
    target.top2CountView = null;
    target.top2ProgressView = null;
    target.top3LabelView = null;
    target.top3CountView = null;
    target.top3ProgressView = null;
  }
}
