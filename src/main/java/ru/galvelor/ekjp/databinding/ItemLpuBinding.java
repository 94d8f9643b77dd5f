/*
 * Binds the item_lpu layout, a ConstraintLayout root holding lpuNameTextView and separatorView.
 * The two inflate overloads lead into bind, which requires both children under the root and throws
 * NullPointerException naming the first missing id.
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

public final class ItemLpuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lpuNameTextView;

  @NonNull
  public final View separatorView;

  private ItemLpuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lpuNameTextView,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.lpuNameTextView = lpuNameTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLpuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLpuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout id is fixed. The parent only informs layout params unless attachToParent is true,
    // in which case addView adds the root as the parent's last child.
    View root = inflater.inflate(R.layout.item_lpu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLpuBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById returns its result already typed as the variable's type, so a view with
      // this id that is not a TextView fails with ClassCastException rather than being reported as
      // missing.
      id = R.id.lpuNameTextView;
      TextView lpuNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (lpuNameTextView == null) {
        break missingId;
      }
      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }
      return new ItemLpuBinding((ConstraintLayout) rootView, lpuNameTextView, separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
