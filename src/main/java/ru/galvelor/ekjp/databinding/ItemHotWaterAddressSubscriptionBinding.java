/*
 * Binds the item_hot_water_address_subscription layout: a ConstraintLayout root with a dash view,
 * an address text and a SwitchCompat toggle. The inflate overloads produce the tree and pass it to
 * bind, which resolves the three children by id in order and stops at the first one missing. The
 * resulting object only holds references, and nothing here sets text or listens to the switch.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ItemHotWaterAddressSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dashView;

  @NonNull
  public final TextView subscriptionAddressTextView;

  @NonNull
  public final SwitchCompat subscriptionSwitcher;

  private ItemHotWaterAddressSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dashView, @NonNull TextView subscriptionAddressTextView,
      @NonNull SwitchCompat subscriptionSwitcher) {
    this.rootView = rootView;
    this.dashView = dashView;
    this.subscriptionAddressTextView = subscriptionAddressTextView;
    this.subscriptionSwitcher = subscriptionSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotWaterAddressSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotWaterAddressSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true relies on parent being non-null, because attaching is done by addView
    // below rather than by the inflater.
    View root = inflater.inflate(R.layout.item_hot_water_address_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotWaterAddressSubscriptionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run dashView, then the address text, then the switch; the first null ends the
      // block with id naming that view.
      id = R.id.dashView;
      View dashView = ViewBindings.findChildViewById(rootView, id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.subscriptionAddressTextView;
      TextView subscriptionAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAddressTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionSwitcher;
      // A view with this id but of another class fails the generic cast with ClassCastException
      // rather than taking the missing-id path.
      SwitchCompat subscriptionSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSwitcher == null) {
        break missingId;
      }

      return new ItemHotWaterAddressSubscriptionBinding((ConstraintLayout) rootView, dashView,
          subscriptionAddressTextView, subscriptionSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
