/*
 * Binds the item_lod_builder layout, whose ConstraintLayout root holds one TextView and a
 * separator View. inflate creates the view tree, and bind resolves both children by id and throws
 * if either is absent, so a binding exists only when the layout has both.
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

public final class ItemLodBuilderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView builderNameTextView;

  @NonNull
  public final View separatorView;

  private ItemLodBuilderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView builderNameTextView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.builderNameTextView = builderNameTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static ItemLodBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLodBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lod_builder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLodBuilderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // builderNameTextView is checked before separatorView, so if both are missing the message
    // names builderNameTextView only, since the first null breaks out.
    missingId: {
      id = R.id.builderNameTextView;
      TextView builderNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (builderNameTextView == null) {
        break missingId;
      }
      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }
      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after both children were found.
      return new ItemLodBuilderBinding((ConstraintLayout) rootView, builderNameTextView,
          separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
