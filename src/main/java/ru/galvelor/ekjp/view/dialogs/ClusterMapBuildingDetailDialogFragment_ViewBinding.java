/*
 * Connects the cluster dialog to its layout. The constructor fills the count text and list fields
 * by view id and routes clicks on the close button to onCloseDialogButton. unbind undoes all of
 * this.
 */
package ru.galvelor.ekjp.view.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class ClusterMapBuildingDetailDialogFragment_ViewBinding implements Unbinder {
  private ClusterMapBuildingDetailDialogFragment target;

  private View view2131362220;

  @UiThread
  public ClusterMapBuildingDetailDialogFragment_ViewBinding(
      final ClusterMapBuildingDetailDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception if the layout has no view with that id, or if the view has a
    // different type.
    target.countBuildingsTextView = Utils.findRequiredViewAsType(source, R.id.countBuildingsTextView, "field 'countBuildingsTextView'", TextView.class);
    target.clusterRecyclerView = Utils.findRequiredViewAsType(source, R.id.clusterRecyclerView, "field 'clusterRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.closeImageButton, "method 'onCloseDialogButton'");
    view2131362220 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap closes the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseDialogButton();
      }
    });
  }

  @Override
  public void unbind() {
    ClusterMapBuildingDetailDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countBuildingsTextView = null;
    target.clusterRecyclerView = null;

    // The close button's listener is removed so that the button no longer holds a reference to the
    // dialog after unbinding.
    view2131362220.setOnClickListener(null);
    view2131362220 = null;
  }
}
