/*
 * Binds the optional map view of MapBaseFragment, leaving the field null when the layout has no
 * such view; unbind nulls it again.
 */
package ru.galvelor.ekjp.view.fragments.base;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yandex.mapkit.mapview.MapView;

import ru.galvelor.ekjp.R;

public class MapBaseFragment_ViewBinding implements Unbinder {
  private MapBaseFragment target;

  @UiThread
  public MapBaseFragment_ViewBinding(MapBaseFragment target, android.view.View source) {
    this.target = target;

    target.mapView = Utils.findOptionalViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapBaseFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
