/*
 * Wraps the item_subcategory layout, a ConstraintLayout whose one named child is
 * subcategoryTitleTextView. inflate builds the tree and passes it to bind, which looks up that
 * child and throws NullPointerException with its resource name if it is absent.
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

public final class ItemSubcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subcategoryTitleTextView;

  /**
   * Private, so every instance comes from bind with a found title view.
   */
  private ItemSubcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subcategoryTitleTextView) {
    this.rootView = rootView;
    this.subcategoryTitleTextView = subcategoryTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives layout params without attaching. The manual addView means
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubcategoryBinding bind(@NonNull View rootView) {
    int id;
    // This is the only lookup, so a break here always leaves id as R.id.subcategoryTitleTextView.
    missingId: {
      id = R.id.subcategoryTitleTextView;
      TextView subcategoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSubcategoryBinding((ConstraintLayout) rootView, subcategoryTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
