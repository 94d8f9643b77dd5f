/*
 * Wraps the item_address layout and gives typed access to three TextViews and a separator view
 * under a ConstraintLayout root. inflate builds the tree and bind looks up each view by id. bind
 * either constructs the binding or throws a NullPointerException naming the first view it could
 * not find.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ItemAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the inflated view in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressObjectTextView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final TextView fullAddressTextView;

  @NonNull
  public final View separatorView;

  /**
   * Private, so only bind creates a binding, with all four views present.
   */
  private ItemAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressObjectTextView, @NonNull TextView distanceTextView,
      @NonNull TextView fullAddressTextView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.addressObjectTextView = addressObjectTextView;
    this.distanceTextView = distanceTextView;
    this.fullAddressTextView = fullAddressTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, so the inflater returns this layout's root. A non-null parent
    // still sets layout params and is attached below if asked.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      // Lookups run in field order and each one overwrites id. If both distanceTextView and
      // separatorView are missing, only distanceTextView is named.
      id = R.id.addressObjectTextView;
      TextView addressObjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressObjectTextView == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.fullAddressTextView;
      TextView fullAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout happens after all lookups, so a different root type throws
      // ClassCastException.
      return new ItemAddressBinding((ConstraintLayout) rootView, addressObjectTextView,
          distanceTextView, fullAddressTextView, separatorView);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
