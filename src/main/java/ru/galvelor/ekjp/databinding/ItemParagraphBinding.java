/*
 * Binds the item_paragraph layout, a CardView root holding a title TextView and a LinearLayout.
 * inflate builds the tree, and bind finds both children by id, throwing NullPointerException with
 * the first missing id's name if either is absent.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ItemParagraphBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView paragraphTitleTextView;

  /**
   * Typed as LinearLayout, so callers can add or remove child views in it directly through the
   * binding.
   */
  @NonNull
  public final LinearLayout subparagraphLayout;

  private ItemParagraphBinding(@NonNull CardView rootView,
      @NonNull TextView paragraphTitleTextView, @NonNull LinearLayout subparagraphLayout) {
    this.rootView = rootView;
    this.paragraphTitleTextView = paragraphTitleTextView;
    this.subparagraphLayout = subparagraphLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.item_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParagraphBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.paragraphTitleTextView;
      TextView paragraphTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paragraphTitleTextView == null) {
        break missingId;
      }
      id = R.id.subparagraphLayout;
      // A view with this id that is not a LinearLayout fails with ClassCastException on
      // assignment, not with the missing-view message.
      LinearLayout subparagraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (subparagraphLayout == null) {
        break missingId;
      }
      return new ItemParagraphBinding((CardView) rootView, paragraphTitleTextView,
          subparagraphLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
