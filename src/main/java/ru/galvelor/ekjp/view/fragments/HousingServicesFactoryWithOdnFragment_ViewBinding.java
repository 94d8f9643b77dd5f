/*
 * Connects HousingServicesFactoryWithOdnFragment to its layout. It fills the two containers, the
 * separator and the note, then attaches debounced click listeners to the two title views. Those
 * listeners call onTitleLivingRoomServiceClick and onTitleOdnServiceClick. unbind clears the
 * fields, removes both listeners, and may run only once.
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

public class HousingServicesFactoryWithOdnFragment_ViewBinding implements Unbinder {
  private HousingServicesFactoryWithOdnFragment target;

  private View view2131363285;

  private View view2131363287;

  @UiThread
  public HousingServicesFactoryWithOdnFragment_ViewBinding(
      final HousingServicesFactoryWithOdnFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from source, and the quoted description
    // names the field in the error.
    target.serviceLivingRoomContainer = Utils.findRequiredViewAsType(source, R.id.serviceLivingRoomContainer, "field 'serviceLivingRoomContainer'", FrameLayout.class);
    target.serviceOdnContainer = Utils.findRequiredViewAsType(source, R.id.serviceOdnContainer, "field 'serviceOdnContainer'", FrameLayout.class);
    target.odnNoteSeparator = Utils.findRequiredView(source, R.id.odnNoteSeparator, "field 'odnNoteSeparator'");
    target.odnNoteTextView = Utils.findRequiredViewAsType(source, R.id.odnNoteTextView, "field 'odnNoteTextView'", TextView.class);
    // The fragment has no field for either title view, so the copies held here are the only
    // references unbind can use to remove the listeners.
    view = Utils.findRequiredView(source, R.id.titleLivingRoomTextView, "method 'onTitleLivingRoomServiceClick'");
    view2131363285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleLivingRoomServiceClick();
      }
    });
    // The local variable is reused after the living-room title has been saved in view2131363285.
    view = Utils.findRequiredView(source, R.id.titleOdnTextView, "method 'onTitleOdnServiceClick'");
    view2131363287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleOdnServiceClick();
      }
    });
  }

  @Override
  public void unbind() {
    HousingServicesFactoryWithOdnFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceLivingRoomContainer = null;
    target.serviceOdnContainer = null;
    target.odnNoteSeparator = null;
    target.odnNoteTextView = null;

    // Removing the listeners stops the title views from calling into the fragment after it has let
    // go of its views.
    view2131363285.setOnClickListener(null);
    view2131363285 = null;
    view2131363287.setOnClickListener(null);
    view2131363287 = null;
  }
}
