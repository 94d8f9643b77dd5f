/*
 * Connects SolvedClaimDialogFragment to its inflated layout. The constructor looks up the required
 * message view and both share buttons in source, keeps the buttons, and routes their clicks
 * through debouncing listeners to onShareFromSocialNetworkButton. unbind reverses this once: it
 * clears the fragment's field and the button listeners, and a second call throws.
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

public class SolvedClaimDialogFragment_ViewBinding implements Unbinder {
  private SolvedClaimDialogFragment target;

  private View view2131363142;

  private View view2131363141;

  @UiThread
  public SolvedClaimDialogFragment_ViewBinding(SolvedClaimDialogFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a TextView; the quoted text names
    // the field in that error.
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.socialVkButton, "method 'onShareFromSocialNetworkButton'");
    view2131363142 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not share
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareFromSocialNetworkButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.socialOkButton, "method 'onShareFromSocialNetworkButton'");
    view2131363141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareFromSocialNetworkButton(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SolvedClaimDialogFragment target = this.target;
    // A null target marks that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;

    view2131363142.setOnClickListener(null);
    view2131363142 = null;
    view2131363141.setOnClickListener(null);
    view2131363141 = null;
  }
}
