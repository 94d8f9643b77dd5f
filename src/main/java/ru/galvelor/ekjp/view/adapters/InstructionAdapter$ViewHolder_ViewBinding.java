/*
 * Looks up the title, the dash and the first description part of an instruction row and stores
 * them on an InstructionAdapter.ViewHolder, then nulls all three on unbind. Any required view
 * missing from the layout makes construction fail. The target is cleared first, so calling unbind
 * twice throws IllegalStateException.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class InstructionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InstructionAdapter.ViewHolder target;

  @UiThread
  public InstructionAdapter$ViewHolder_ViewBinding(InstructionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // The dash is fetched as a plain View with no class check, because its field is typed View.
    target.dashView = Utils.findRequiredView(source, R.id.dashView, "field 'dashView'");
    target.descriptionFirstPart = Utils.findRequiredViewAsType(source, R.id.descriptionFirstPart, "field 'descriptionFirstPart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.dashView = null;
    target.descriptionFirstPart = null;
  }
}
