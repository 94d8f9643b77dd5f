/*
 * Connects HousingServicesFactoryFragment to its layout. It looks up the title and the container
 * in source, casts them into the fragment's fields, and sends clicks on the title through a
 * debounced listener to onTitleServiceClick. unbind undoes all of this and may run only once.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class HousingServicesFactoryFragment_ViewBinding implements Unbinder {
  private HousingServicesFactoryFragment target;

  private View view2131363293;

  @UiThread
  public HousingServicesFactoryFragment_ViewBinding(final HousingServicesFactoryFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.titleServiceTextView, "field 'titleServiceTextView' and method 'onTitleServiceClick'");
    target.titleServiceTextView = Utils.castView(view, R.id.titleServiceTextView, "field 'titleServiceTextView'", TextView.class);
    // The title view is kept so that unbind can remove its listener.
    view2131363293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleServiceClick();
      }
    });
    target.serviceContainer = Utils.findRequiredViewAsType(source, R.id.serviceContainer, "field 'serviceContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HousingServicesFactoryFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleServiceTextView = null;
    target.serviceContainer = null;

    view2131363293.setOnClickListener(null);
    view2131363293 = null;
  }
}
