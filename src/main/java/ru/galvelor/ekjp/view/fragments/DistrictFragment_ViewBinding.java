/*
 * Binds a DistrictFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required id under source and writes the view straight into the
 * fragment's fields. unbind reverses this by nulling the same fields, so the fragment no longer
 * holds these views. A binding can be released only once.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;

import ru.galvelor.ekjp.R;

public class DistrictFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private DistrictFragment target;

  public DistrictFragment_ViewBinding(DistrictFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent under source, or if the typed variant finds a
    // view of another class. The quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.typeDateSpinner = Utils.findRequiredViewAsType(source, R.id.typeDateSpinner, "field 'typeDateSpinner'", AppCompatSpinner.class);
    target.headerDistrictIconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'headerDistrictIconView'", SimpleDraweeView.class);
    target.headerDistrictNameTextView = Utils.findRequiredViewAsType(source, R.id.districtNameTextView, "field 'headerDistrictNameTextView'", TextView.class);
    // Kept as a plain View, so any widget type under this id is accepted.
    target.districtStatusView = Utils.findRequiredView(source, R.id.districtStatusView, "field 'districtStatusView'");
    // The three status views come from ids top1, top2 and top3 in that order. claimsInWorkView and
    // claimsInWorkLabel come from the mostNoticeableChanges ids, which are the same ids the
    // districts binding uses under other field names.
    target.onModerationView = Utils.findRequiredView(source, R.id.top1, "field 'onModerationView'");
    target.onDecisionView = Utils.findRequiredView(source, R.id.top2, "field 'onDecisionView'");
    target.onExecutionView = Utils.findRequiredView(source, R.id.top3, "field 'onExecutionView'");
    target.claimsInWorkView = Utils.findRequiredView(source, R.id.mostNoticeableChangesView, "field 'claimsInWorkView'");
    target.claimsInWorkLabel = Utils.findRequiredViewAsType(source, R.id.mostNoticeableChangesLabel, "field 'claimsInWorkLabel'", TextView.class);
    target.topByClaimsCategoryLabel = Utils.findRequiredViewAsType(source, R.id.ratingByClaimsCategoryLabel, "field 'topByClaimsCategoryLabel'", TextView.class);
    target.claimsRatingRecyclerView = Utils.findRequiredViewAsType(source, R.id.claimsRatingRecyclerView, "field 'claimsRatingRecyclerView'", RecyclerView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DistrictFragment target = this.target;
    // A second call finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, and then the fragment's fields are nulled one by
    // one.
    this.target = null;

    target.toolbar = null;
    target.appBarLayout = null;
    target.typeDateSpinner = null;
    target.headerDistrictIconView = null;
    target.headerDistrictNameTextView = null;
    target.districtStatusView = null;
    target.onModerationView = null;
    target.onDecisionView = null;
    target.onExecutionView = null;
    target.claimsInWorkView = null;
    target.claimsInWorkLabel = null;
    target.topByClaimsCategoryLabel = null;
    target.claimsRatingRecyclerView = null;
    target.loadingProgressBar = null;
  }
}
