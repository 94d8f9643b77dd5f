/*
 * Inflates or wraps the item_category layout and keeps typed references to its icon and title
 * views, so callers need no repeated lookups. Both inflate overloads end in bind. bind looks up
 * each required child by id and returns a binding only when every child is found; otherwise it
 * throws with the name of the first absent id. The layout root must be a ConstraintLayout, because
 * bind casts it to that type.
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

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

@SuppressWarnings("unused")
public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Fresco SimpleDraweeView from com.facebook.drawee; it is required, like the title, so bind
   * fails if the layout lacks it.
   */
  @NonNull
  public final SimpleDraweeView categoryIconView;

  @NonNull
  public final TextView categoryTitleTextView;

  private ItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView categoryIconView, @NonNull TextView categoryTitleTextView) {
    this.rootView = rootView;
    this.categoryIconView = categoryIconView;
    this.categoryTitleTextView = categoryTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // adding the view; attaching happens below instead, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the one that failed;
    // e.g. if the icon is found but the title is not, the message names categoryTitleTextView.
    missingId: {
      id = R.id.categoryIconView;
      SimpleDraweeView categoryIconView = ViewBindings.findChildViewById(rootView, id);
      if (categoryIconView == null) {
        break missingId;
      }

      id = R.id.categoryTitleTextView;
      TextView categoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the root is not a
      // ConstraintLayout.
      return new ItemCategoryBinding((ConstraintLayout) rootView, categoryIconView,
          categoryTitleTextView);
    }
    // getResourceName turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
