/*
 * Wraps the item_subparagraph layout, whose root is a single TextView. That same view is exposed
 * both through getRoot() and as subparagraphTitleTextView, so no child lookup takes place.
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

public final class ItemSubparagraphBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView subparagraphTitleTextView;

  private ItemSubparagraphBinding(@NonNull TextView rootView,
      @NonNull TextView subparagraphTitleTextView) {
    this.rootView = rootView;
    this.subparagraphTitleTextView = subparagraphTitleTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubparagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubparagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives layout params without attaching; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_subparagraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubparagraphBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java. Without this check, a null root would be stored in both
    // fields; instead it fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as the title view, so a root that is not a TextView fails here with
    // ClassCastException.
    TextView subparagraphTitleTextView = (TextView) rootView;

    return new ItemSubparagraphBinding((TextView) rootView, subparagraphTitleTextView);
  }
}
