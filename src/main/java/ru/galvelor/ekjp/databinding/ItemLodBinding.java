/*
 * Binds the item_lod layout: a ConstraintLayout root with two TextViews and a separator View,
 * exposed as public final fields. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each child by id and either builds the binding or throws, naming the first
 * id it failed to find. The constructor is private and called only from bind, so every instance
 * holds non-null children found under that root.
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

public final class ItemLodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView objectAddressTextView;

  @NonNull
  public final TextView objectNameTextView;

  @NonNull
  public final View separatorView;

  private ItemLodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView objectAddressTextView, @NonNull TextView objectNameTextView,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.objectAddressTextView = objectAddressTextView;
    this.objectNameTextView = objectNameTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater can build the root's layout
    // params from the parent while attaching stays in this method. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_lod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLodBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.objectAddressTextView;
      TextView objectAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (objectAddressTextView == null) {
        break missingId;
      }
      id = R.id.objectNameTextView;
      TextView objectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (objectNameTextView == null) {
        break missingId;
      }
      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }
      return new ItemLodBinding((ConstraintLayout) rootView, objectAddressTextView,
          objectNameTextView, separatorView);
    }
    // getResourceName yields the package:type/entry form, so a missing separator gives a message
    // ending in ru.galvelor.ekjp:id/separatorView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
