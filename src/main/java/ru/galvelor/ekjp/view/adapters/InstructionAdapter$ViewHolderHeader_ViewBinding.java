/*
 * Looks up definitionTextView in the header row and stores it on an
 * InstructionAdapter.ViewHolderHeader, then nulls it on unbind. A missing or mistyped view makes
 * construction fail. The target is dropped first, so a second unbind throws IllegalStateException.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class InstructionAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private InstructionAdapter.ViewHolderHeader target;

  @UiThread
  public InstructionAdapter$ViewHolderHeader_ViewBinding(InstructionAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.definitionTextView = Utils.findRequiredViewAsType(source, R.id.definitionTextView, "field 'definitionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionAdapter.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the header holder no longer refers to its text view.
    target.definitionTextView = null;
  }
}
