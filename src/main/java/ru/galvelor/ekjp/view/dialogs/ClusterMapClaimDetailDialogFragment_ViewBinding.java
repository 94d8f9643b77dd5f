/*
 * Connects the dialog fragment's layout to its fields: the constructor finds the counter, list and
 * progress bar by id and puts a debouncing click listener on the close button that calls
 * onCloseDialogButton. unbind reverses this by clearing the fields and the listener.
 */
package ru.galvelor.ekjp.view.dialogs;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class ClusterMapClaimDetailDialogFragment_ViewBinding implements Unbinder {
  private ClusterMapClaimDetailDialogFragment target;

  private View closeImageButtonView;

  @UiThread
  public ClusterMapClaimDetailDialogFragment_ViewBinding(
      final ClusterMapClaimDetailDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or holds another view
    // type; the quoted text names the field in that error.
    target.countAppealsTextView = Utils.findRequiredViewAsType(source, R.id.countAppealsTextView,
        "field 'countAppealsTextView'", TextView.class);
    target.clusterRecyclerView = Utils.findRequiredViewAsType(source, R.id.clusterRecyclerView,
        "field 'clusterRecyclerView'", RecyclerView.class);
    target.loadProgressBar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar,
        "field 'loadProgressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.closeImageButton, "method 'onCloseDialogButton'");
    closeImageButtonView = view;
    // The debouncing listener drops clicks that follow too closely on one already handled, so a
    // burst of taps is not delivered as several close calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseDialogButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClusterMapClaimDetailDialogFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countAppealsTextView = null;
    target.clusterRecyclerView = null;
    target.loadProgressBar = null;

    closeImageButtonView.setOnClickListener(null);
    closeImageButtonView = null;
  }
}
