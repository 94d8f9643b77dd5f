/*
 * Connects SortClaimsDialog to its views. The constructor searches either the dialog window's
 * decor view or a given root, finds each of the three sort-option views, stores it in the dialog's
 * field, and attaches a debouncing click listener that calls onSortTypeSelectedButton. unbind runs
 * once: it clears the dialog's fields, removes the listeners and drops the stored views, and a
 * repeated call throws.
 */
package ru.galvelor.ekjp.view.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class SortClaimsDialog_ViewBinding implements Unbinder {
  private SortClaimsDialog target;

  private View view2131363146;

  private View view2131363147;

  private View view2131363148;

  @UiThread
  public SortClaimsDialog_ViewBinding(SortClaimsDialog target) {
    // Searches from the window's decor view, which contains the content set by setContentView; the
    // dialog must already have a window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortClaimsDialog_ViewBinding(SortClaimsDialog target, View source) {
    this.target = target;

    View view;
    // Each option view is looked up once and serves both as a field and as a click target; the
    // message names both uses, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.sortByLastAddedTextView, "field 'sortByLastAddedTextView' and method 'onSortTypeSelectedButton'");
    // Throws if the found view is not a TextView.
    target.sortByLastAddedTextView = Utils.castView(view, R.id.sortByLastAddedTextView, "field 'sortByLastAddedTextView'", TextView.class);
    // The view is kept so unbind can remove its listener after the target's field has been
    // cleared.
    view2131363146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortTypeSelectedButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortByLastUpdatedTextView, "field 'sortByLastUpdatedTextView' and method 'onSortTypeSelectedButton'");
    target.sortByLastUpdatedTextView = Utils.castView(view, R.id.sortByLastUpdatedTextView, "field 'sortByLastUpdatedTextView'", TextView.class);
    view2131363147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortTypeSelectedButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortByMostPopularTextView, "field 'sortByMostPopularTextView' and method 'onSortTypeSelectedButton'");
    target.sortByMostPopularTextView = Utils.castView(view, R.id.sortByMostPopularTextView, "field 'sortByMostPopularTextView'", TextView.class);
    view2131363148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortTypeSelectedButton(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SortClaimsDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; the listeners are then removed through the stored views, not
    // through the target's fields.
    target.sortByLastAddedTextView = null;
    target.sortByLastUpdatedTextView = null;
    target.sortByMostPopularTextView = null;

    view2131363146.setOnClickListener(null);
    view2131363146 = null;
    view2131363147.setOnClickListener(null);
    view2131363147 = null;
    view2131363148.setOnClickListener(null);
    view2131363148 = null;
  }
}
