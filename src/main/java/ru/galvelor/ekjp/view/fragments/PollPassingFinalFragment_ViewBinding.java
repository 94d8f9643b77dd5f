/*
 * Wires a PollPassingFinalFragment to its inflated layout: the constructor fills four view fields
 * from the source view and attaches click listeners that forward to the fragment, and unbind
 * undoes all of it. The three stored views are kept only so unbind can detach their listeners. The
 * constructor must run before unbind, and unbind works once: a second call finds target null and
 * throws IllegalStateException.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class PollPassingFinalFragment_ViewBinding implements Unbinder {
  private PollPassingFinalFragment target;

  private View view2131362537;

  private View view2131363142;

  private View view2131363141;

  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here, at bind time,
   * rather than later with a null field.
   */
  public PollPassingFinalFragment_ViewBinding(final PollPassingFinalFragment target, View source) {
    this.target = target;

    View view;
    target.descriptionSocialNetworksTextView = Utils.findRequiredViewAsType(source, R.id.descriptionSocialNetworksTextView, "field 'descriptionSocialNetworksTextView'", TextView.class);
    target.socialNetworksLayout = Utils.findRequiredViewAsType(source, R.id.socialNetworksLayout, "field 'socialNetworksLayout'", LinearLayout.class);
    target.dateResultPublicationTextView = Utils.findRequiredViewAsType(source, R.id.dateResultPublicationTextView, "field 'dateResultPublicationTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goToCatalogButton, "field 'goToCatalogButton' and method 'onGoToCatalogButton'");
    target.goToCatalogButton = Utils.castView(view, R.id.goToCatalogButton, "field 'goToCatalogButton'", Button.class);
    view2131362537 = view;
    // A debouncing listener drops rapid repeat clicks, so one tap reaches onGoToCatalogButton
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToCatalogButton();
      }
    });
    // Both social buttons route to the same fragment method and pass the clicked view, so the
    // fragment tells the networks apart by that view.
    view = Utils.findRequiredView(source, R.id.socialVkButton, "method 'onShareFromSocialNetworkButton'");
    view2131363142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareFromSocialNetworkButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.socialOkButton, "method 'onShareFromSocialNetworkButton'");
    view2131363141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareFromSocialNetworkButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PollPassingFinalFragment target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionSocialNetworksTextView = null;
    target.socialNetworksLayout = null;
    target.dateResultPublicationTextView = null;
    target.goToCatalogButton = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which keep a
    // reference to the fragment.
    view2131362537.setOnClickListener(null);
    view2131362537 = null;
    view2131363142.setOnClickListener(null);
    view2131363142 = null;
    view2131363141.setOnClickListener(null);
    view2131363141 = null;
  }
}
