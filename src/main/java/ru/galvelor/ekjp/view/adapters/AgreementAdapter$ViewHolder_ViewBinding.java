/*
 * Connects the agreement row holder's title text view and sub-agreement container to their views,
 * and clears both on unbind; the field names differ from the layout ids they read.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class AgreementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AgreementAdapter.ViewHolder target;

  public AgreementAdapter$ViewHolder_ViewBinding(AgreementAdapter.ViewHolder target, View source) {
    this.target = target;

    // The title field is read from the paragraphTitleTextView id.
    target.agreementTitleTextView = Utils.findRequiredViewAsType(source, R.id.paragraphTitleTextView, "field 'agreementTitleTextView'", TextView.class);
    // The container field is read from the subparagraphLayout id.
    target.subagreementLayout = Utils.findRequiredViewAsType(source, R.id.subparagraphLayout, "field 'subagreementLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgreementAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreementTitleTextView = null;
    target.subagreementLayout = null;
  }
}
