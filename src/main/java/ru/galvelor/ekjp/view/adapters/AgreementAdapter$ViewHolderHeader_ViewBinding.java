/*
 * Connects the header holder's definition text field to its view in the row layout, and clears it
 * again on unbind.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class AgreementAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private AgreementAdapter.ViewHolderHeader target;

  public AgreementAdapter$ViewHolderHeader_ViewBinding(AgreementAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    // Looks up the required TextView by id; the quoted field description is used in the error
    // raised when the view is missing.
    target.definitionTextView = Utils.findRequiredViewAsType(source, R.id.definitionTextView, "field 'definitionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AgreementAdapter.ViewHolderHeader target = this.target;
    // The target is nulled before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.definitionTextView = null;
  }
}
