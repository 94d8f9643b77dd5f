package ru.galvelor.ekjp.view.views;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

/**
 * Adds only previewDocImage; the parent binding sets up the fields it declares.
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

    target.previewDocImage = Utils.findRequiredViewAsType(source, R.id.previewDocImage, "field 'previewDocImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ClaimMessageSimpleView target = this.target;
    // A second unbind throws, because the first call clears target. This class clears its own
    // field before super.unbind() clears the parent's.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewDocImage = null;

    super.unbind();
  }
}
