/*
 * Connects a GPSAddressViolationFragment to its inflated layout. The map base binding runs first.
 * Then the constructor finds six views by id and stores them in the fragment's fields, and wires
 * two clickable views to the fragment's click handlers. unbind reverses all of this and may be
 * called only once per binding.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.fragments.base.MapBaseFragment_ViewBinding;

public class GPSAddressViolationFragment_ViewBinding extends MapBaseFragment_ViewBinding {
  private GPSAddressViolationFragment target;

  /**
   * Kept only so that unbind can detach the click listener set on this view, since the fragment
   * has no field for it.
   */
  private View identifyAgainButtonLayout;

  private View continueButton;

  public GPSAddressViolationFragment_ViewBinding(final GPSAddressViolationFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.determineLocationLayout = Utils.findRequiredViewAsType(source, R.id.determineLocationLayout, "field 'determineLocationLayout'", LinearLayout.class);
    target.addressLocationLayout = Utils.findRequiredViewAsType(source, R.id.addressLocationLayout, "field 'addressLocationLayout'", LinearLayout.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", TextView.class);
    target.goToOpenSpaceTextView = Utils.findRequiredViewAsType(source, R.id.goToOpenSpaceTextView, "field 'goToOpenSpaceTextView'", TextView.class);
    target.continueButtonLayout = Utils.findRequiredViewAsType(source, R.id.continueButtonLayout, "field 'continueButtonLayout'", LinearLayout.class);
    // A required lookup throws when the id is missing from the layout, naming the handler method,
    // so the layout and the handler must change together.
    view = Utils.findRequiredView(source, R.id.identifyAgainButtonLayout, "method 'onIdentifyAgainButtonClick'");
    identifyAgainButtonLayout = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still pending, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIdentifyAgainButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.continueButton, "method 'onContinueButtonClick'");
    continueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    GPSAddressViolationFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.determineLocationLayout = null;
    target.addressLocationLayout = null;
    target.addressTextView = null;
    target.goToOpenSpaceTextView = null;
    target.continueButtonLayout = null;

    identifyAgainButtonLayout.setOnClickListener(null);
    identifyAgainButtonLayout = null;
    continueButton.setOnClickListener(null);
    continueButton = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
