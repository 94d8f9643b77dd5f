/*
 * Connects CreateViolationFinishFragment to its layout. The constructor fills the fragment's four
 * view fields and sets a debounced click listener that calls onGoToClaimCatalogButtonClick, and
 * unbind clears all of it.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class CreateViolationFinishFragment_ViewBinding implements Unbinder {
  private CreateViolationFinishFragment target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View view2131363303;

  @UiThread
  public CreateViolationFinishFragment_ViewBinding(final CreateViolationFinishFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.aboutSolveProblemTextView = Utils.findRequiredViewAsType(source, R.id.aboutSolveProblemTextView, "field 'aboutSolveProblemTextView'", TextView.class);
    target.percentTextView = Utils.findRequiredViewAsType(source, R.id.percentTextView, "field 'percentTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.toClaimCatalogButton, "method 'onGoToClaimCatalogButtonClick'");
    view2131363303 = view;
    // Debounced, so rapid repeat taps do not each trigger navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToClaimCatalogButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateViolationFinishFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these is why the fragment's receiver checks its views for null.
    target.toolbar = null;
    target.aboutSolveProblemTextView = null;
    target.percentTextView = null;
    target.progressBar = null;

    view2131363303.setOnClickListener(null);
    view2131363303 = null;
  }
}
