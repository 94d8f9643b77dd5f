/*
 * ButterKnife binding for CheckableReasonsLayout: it looks up the checkbox image, text and
 * separator by id, assigns them to the layout's fields, and clears them on a one-time unbind.
 */
package ru.galvelor.ekjp.view.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class CheckableReasonsLayout_ViewBinding implements Unbinder {
  private CheckableReasonsLayout target;

  @UiThread
  public CheckableReasonsLayout_ViewBinding(CheckableReasonsLayout target) {
    // The layout serves as its own search root because its children were inflated into it.
    this(target, target);
  }

  @UiThread
  public CheckableReasonsLayout_ViewBinding(CheckableReasonsLayout target, View source) {
    this.target = target;

    // Required lookups throw when an id is absent or the view is of another type, so the layout
    // must define all three views.
    target.checkboxImage = Utils.findRequiredViewAsType(source, R.id.checkboxImage, "field 'checkboxImage'", ImageView.class);
    target.reasonTextView = Utils.findRequiredViewAsType(source, R.id.reasonTextView, "field 'reasonTextView'", TextView.class);
    target.separatorView = Utils.findRequiredView(source, R.id.separatorView, "field 'separatorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckableReasonsLayout target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxImage = null;
    target.reasonTextView = null;
    target.separatorView = null;
  }
}
