/*
 * Wraps the item_empty_list_by_category layout, whose root is a CardView with no child views
 * bound. The inflate overloads build the view tree and hand it to bind, which casts the root and
 * keeps it for getRoot.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.galvelor.ekjp.R;

public final class ItemEmptyListByCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemEmptyListByCategoryBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyListByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyListByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false defers attaching to the step below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_list_by_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyListByCategoryBinding bind(@NonNull View rootView) {
    // The explicit check is needed because the annotation alone does not stop a null reference at
    // run time; a root that is not a CardView fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEmptyListByCategoryBinding((CardView) rootView);
  }
}
