/*
 * Binds a DistrictsFragment to its layout's views and wires the three top-district views to the
 * fragment's click methods. The constructor fills the fragment's fields and attaches a debouncing
 * listener to each top view. It also keeps its own references to those three views. unbind nulls
 * the fragment's fields, then uses the kept references to remove the listeners. Because unbind
 * throws on a second call, each binding is released once.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;

import ru.galvelor.ekjp.R;

public class DistrictsFragment_ViewBinding implements Unbinder {
  private DistrictsFragment target;

  /**
   * Each clickable view is also held here, apart from the fragment's field. This lets unbind still
   * reach it to detach the listener after the fragment's fields are nulled.
   */
  private View top1ClickView;

  private View top2ClickView;

  private View top3ClickView;

  /**
   * target is final because the three anonymous listeners capture it in order to call the click
   * methods.
   */
  public DistrictsFragment_ViewBinding(final DistrictsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.typeDateSpinner = Utils.findRequiredViewAsType(source, R.id.typeDateSpinner, "field 'typeDateSpinner'", AppCompatSpinner.class);
    target.headerDistrictIconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'headerDistrictIconView'", SimpleDraweeView.class);
    target.headerDistrictNameTextView = Utils.findRequiredViewAsType(source, R.id.districtNameTextView, "field 'headerDistrictNameTextView'", TextView.class);
    target.districtStatusView = Utils.findRequiredView(source, R.id.districtStatusView, "field 'districtStatusView'");
    // One local is reused for the three clickable views. Each view is stored both in a fragment
    // field and in this binding's own field.
    View view;
    // The error text names both the field and the click method, since a missing top1 would break
    // both.
    view = Utils.findRequiredView(source, R.id.top1, "field 'top1View' and method 'onTop1DistrictClick'");
    target.top1View = view;
    top1ClickView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it. A quick
    // double tap therefore reaches onTop1DistrictClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTop1DistrictClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.top2, "field 'top2View' and method 'onTop2DistrictClick'");
    target.top2View = view;
    top2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTop2DistrictClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.top3, "field 'top3View' and method 'onTop3DistrictClick'");
    target.top3View = view;
    top3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTop3DistrictClick();
      }
    });
    // The remaining views are bound without listeners and are only read by the fragment.
    target.mostNoticeableChangesView = Utils.findRequiredView(source, R.id.mostNoticeableChangesView, "field 'mostNoticeableChangesView'");
    target.mostNoticeableChangesLabel = Utils.findRequiredViewAsType(source, R.id.mostNoticeableChangesLabel, "field 'mostNoticeableChangesLabel'", TextView.class);
    target.ratingByClaimsCategoryLabel = Utils.findRequiredViewAsType(source, R.id.ratingByClaimsCategoryLabel, "field 'ratingByClaimsCategoryLabel'", TextView.class);
    target.claimsRatingRecyclerView = Utils.findRequiredViewAsType(source, R.id.claimsRatingRecyclerView, "field 'claimsRatingRecyclerView'", RecyclerView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DistrictsFragment target = this.target;
    // target is null after the first unbind, so a repeated call throws here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBarLayout = null;
    target.typeDateSpinner = null;
    target.headerDistrictIconView = null;
    target.headerDistrictNameTextView = null;
    target.districtStatusView = null;
    target.top1View = null;
    target.top2View = null;
    target.top3View = null;
    target.mostNoticeableChangesView = null;
    target.mostNoticeableChangesLabel = null;
    target.ratingByClaimsCategoryLabel = null;
    target.claimsRatingRecyclerView = null;
    target.loadingProgressBar = null;

    // Listeners are removed after the fields are cleared. Otherwise the views would keep the
    // fragment reachable through each listener's captured target.
    top1ClickView.setOnClickListener(null);
    top1ClickView = null;
    top2ClickView.setOnClickListener(null);
    top2ClickView = null;
    top3ClickView.setOnClickListener(null);
    top3ClickView = null;
  }
}
