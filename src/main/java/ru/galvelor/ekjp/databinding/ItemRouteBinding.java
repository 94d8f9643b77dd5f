/*
 * Wraps the item_route layout, a ConstraintLayout holding a route name text, a route number text
 * and a separator view. inflate builds the tree, and bind checks the three IDs in a fixed order.
 * bind throws on the first ID it cannot find, so a binding exists only when all three children are
 * present.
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

public final class ItemRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameRouteTextView;

  @NonNull
  public final TextView numberRouteTextView;

  @NonNull
  public final View separatorView;

  /**
   * Private, so instances only come out of bind after its null checks; the argument order must
   * match the call in bind.
   */
  private ItemRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameRouteTextView, @NonNull TextView numberRouteTextView,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.nameRouteTextView = nameRouteTextView;
    this.numberRouteTextView = numberRouteTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while not attaching lets the inflater take layout params from parent. The
    // manual addView below means attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the first missing view. For
    // example, a layout with nameRouteTextView but no numberRouteTextView leaves id as
    // R.id.numberRouteTextView, and separatorView is never searched.
    missingId: {
      id = R.id.nameRouteTextView;
      TextView nameRouteTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameRouteTextView == null) {
        break missingId;
      }

      id = R.id.numberRouteTextView;
      TextView numberRouteTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberRouteTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemRouteBinding((ConstraintLayout) rootView, nameRouteTextView,
          numberRouteTextView, separatorView);
    }
    // Converts the int ID left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
