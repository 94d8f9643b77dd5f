/*
 * Binds the item_filter_subcategory layout: a ConstraintLayout root with a description image and a
 * subcategory title text. The inflate overloads create the tree and pass it to bind, which looks
 * up the two children by id in order, takes the root itself as containerLayout, and throws naming
 * the first id it cannot find.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ItemFilterSubcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryDescriptionImageView;

  /**
   * Refers to the same ConstraintLayout as rootView, so changes made through either one affect a
   * single view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView subcategoryTitleTextView;

  private ItemFilterSubcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryDescriptionImageView, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView subcategoryTitleTextView) {
    this.rootView = rootView;
    this.categoryDescriptionImageView = categoryDescriptionImageView;
    this.containerLayout = containerLayout;
    this.subcategoryTitleTextView = subcategoryTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used for layout params; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_filter_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSubcategoryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.categoryDescriptionImageView;
      ImageView categoryDescriptionImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryDescriptionImageView == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it cannot trigger the break; id still names
      // categoryDescriptionImageView until the next assignment.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.subcategoryTitleTextView;
      TextView subcategoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryTitleTextView == null) {
        break missingId;
      }

      return new ItemFilterSubcategoryBinding((ConstraintLayout) rootView,
          categoryDescriptionImageView, containerLayout, subcategoryTitleTextView);
    }
    // If the title is missing, id holds R.id.subcategoryTitleTextView here and its resource name
    // closes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
