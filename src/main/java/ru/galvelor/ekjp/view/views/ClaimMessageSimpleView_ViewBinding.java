package ru.galvelor.ekjp.view.views;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

/**
 * Adds no fields of its own; the parent binding sets up the fields it declares.
 */
public class ClaimMessageSimpleView_ViewBinding extends ClaimMessageView_ViewBinding {
  private ClaimMessageSimpleView target;

  @UiThread
  public ClaimMessageSimpleView_ViewBinding(ClaimMessageSimpleView target) {
    this(target, target);
  }

  @UiThread
  public ClaimMessageSimpleView_ViewBinding(ClaimMessageSimpleView target, View source) {
    super(target, source);

    this.target = target;
  }

  @Override
  public void unbind() {
    ClaimMessageSimpleView target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    super.unbind();
  }
}
