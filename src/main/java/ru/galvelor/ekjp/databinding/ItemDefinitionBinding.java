/*
 * Binds the item_definition layout, whose root is itself the only bound view, a TextView. bind
 * does no child lookup: it checks for null and casts, so rootView and definitionTextView end up as
 * the same object.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galvelor.ekjp.R;

@SuppressWarnings("unused")
public final class ItemDefinitionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView definitionTextView;

  private ItemDefinitionBinding(@NonNull TextView rootView,
      @NonNull TextView definitionTextView) {
    this.rootView = rootView;
    this.definitionTextView = definitionTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefinitionBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check gives a named failure when null
    // is passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    TextView definitionTextView = (TextView) rootView;

    return new ItemDefinitionBinding((TextView) rootView, definitionTextView);
  }
}
