/*
 * Connects BuildingImagePreviewActivity to its layout views: the constructor looks up each view by
 * id in source and assigns it to the matching field, and unbind sets those fields back to null.
 * The one-argument constructor uses the activity window's decor view as source, so setContentView
 * must have run first. Each lookup goes through Utils.findRequiredViewAsType, which throws if the
 * id is absent or the view has another type, naming the field in its message.
 */
package ru.galvelor.ekjp.view.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import ru.galvelor.ekjp.R;

public class BuildingImagePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings have already been cleared.
   */
  private BuildingImagePreviewActivity target;

  @UiThread
  public BuildingImagePreviewActivity_ViewBinding(BuildingImagePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingImagePreviewActivity_ViewBinding(BuildingImagePreviewActivity target, View source) {
    this.target = target;

    target.imageInfoConstraintLayout = Utils.findRequiredViewAsType(source, R.id.imageInfoConstraintLayout, "field 'imageInfoConstraintLayout'", ConstraintLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.imageTimeStamp = Utils.findRequiredViewAsType(source, R.id.imageTimeStamp, "field 'imageTimeStamp'", TextView.class);
    target.imagesIndicator = Utils.findRequiredViewAsType(source, R.id.imagesIndicator, "field 'imagesIndicator'", CirclePageIndicator.class);
    target.imagePositionIndicator = Utils.findRequiredViewAsType(source, R.id.imagePositionIndicator, "field 'imagePositionIndicator'", TextView.class);
    target.imageDescription = Utils.findRequiredViewAsType(source, R.id.imageDescription, "field 'imageDescription'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingImagePreviewActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageInfoConstraintLayout = null;
    target.viewPager = null;
    target.imageTimeStamp = null;
    target.imagesIndicator = null;
    target.imagePositionIndicator = null;
    target.imageDescription = null;
    target.toolbar = null;
  }
}
