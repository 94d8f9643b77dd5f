/*
 * Fills the instruction screen's spinner, list and toolbar fields from the inflated layout and
 * clears them on unbind. Every lookup is required, so a layout that lacks any of the three ids
 * fails while binding, with the field named in the message.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class InstructionFragment_ViewBinding implements Unbinder {
  private InstructionFragment target;

  @UiThread
  public InstructionFragment_ViewBinding(InstructionFragment target, View source) {
    this.target = target;

    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
    target.instructionRecyclerView = Utils.findRequiredViewAsType(source, R.id.instructionRecyclerView, "field 'instructionRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingProgressBar = null;
    target.instructionRecyclerView = null;
    target.toolbar = null;
  }
}
