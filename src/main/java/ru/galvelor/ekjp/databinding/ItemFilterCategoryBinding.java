/*
 * Binds the item_filter_category layout: a ConstraintLayout root with an icon drawee, a title
 * text, a description image and a subcategory indicator. The inflate overloads produce the tree
 * and call bind, which resolves each child by id in a fixed order and stops at the first one
 * missing. The root is exposed twice, through getRoot and as containerLayout, and both refer to
 * the same object.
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

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public final class ItemFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryDescriptionImageView;

  @NonNull
  public final SimpleDraweeView categoryIconView;

  @NonNull
  public final TextView categoryTitleTextView;

  /**
   * Same object as rootView; bind assigns it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView subcategoryIndicator;

  private ItemFilterCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryDescriptionImageView,
      @NonNull SimpleDraweeView categoryIconView, @NonNull TextView categoryTitleTextView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView subcategoryIndicator) {
    this.rootView = rootView;
    this.categoryDescriptionImageView = categoryDescriptionImageView;
    this.categoryIconView = categoryIconView;
    this.categoryTitleTextView = categoryTitleTextView;
    this.containerLayout = containerLayout;
    this.subcategoryIndicator = subcategoryIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCategoryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.categoryDescriptionImageView;
      ImageView categoryDescriptionImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryDescriptionImageView == null) {
        break missingId;
      }

      id = R.id.categoryIconView;
      // findChildViewById is generic, so a view with this id but of another class fails the
      // implicit cast rather than returning null.
      SimpleDraweeView categoryIconView = ViewBindings.findChildViewById(rootView, id);
      if (categoryIconView == null) {
        break missingId;
      }

      id = R.id.categoryTitleTextView;
      TextView categoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleTextView == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup can fail here and id is not touched; a root
      // of the wrong type is reported by a ClassCastException, not by the missing-id message.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.subcategoryIndicator;
      ImageView subcategoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryIndicator == null) {
        break missingId;
      }

      return new ItemFilterCategoryBinding((ConstraintLayout) rootView,
          categoryDescriptionImageView, categoryIconView, categoryTitleTextView, containerLayout,
          subcategoryIndicator);
    }
    // Reached only by a break, with id set to the first child not found; for example, a layout
    // lacking the title leaves id at R.id.categoryTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
