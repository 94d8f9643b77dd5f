/*
 * Looks up titleTextView and descriptionTextView in a confidentiality row and stores them on a
 * ConfidentialityAdapter.ViewHolder, then nulls both on unbind. A required view missing from the
 * layout makes construction fail. unbind drops the target first, so a second call throws
 * IllegalStateException.
 */
package ru.galvelor.ekjp.view.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class ConfidentialityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConfidentialityAdapter.ViewHolder target;

  @UiThread
  public ConfidentialityAdapter$ViewHolder_ViewBinding(ConfidentialityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfidentialityAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
