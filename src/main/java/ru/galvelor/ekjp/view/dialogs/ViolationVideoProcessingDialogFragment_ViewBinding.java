/*
 * Fills ViolationVideoProcessingDialogFragment's progress bar, message and percentage fields from
 * the inflated layout, without wiring any clicks. Each lookup throws if the id is missing or the
 * view has the wrong type. unbind clears those fields once, and a second call throws because
 * target is already null.
 */
package ru.galvelor.ekjp.view.dialogs;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class ViolationVideoProcessingDialogFragment_ViewBinding implements Unbinder {
  private ViolationVideoProcessingDialogFragment target;

  @UiThread
  public ViolationVideoProcessingDialogFragment_ViewBinding(ViolationVideoProcessingDialogFragment target,
      View source) {
    // Keeping target lets unbind clear the fragment's fields later.
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
    target.percentTextView = Utils.findRequiredViewAsType(source, R.id.percentTextView, "field 'percentTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViolationVideoProcessingDialogFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.messageTextView = null;
    target.percentTextView = null;
  }
}
