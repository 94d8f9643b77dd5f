/*
 * Binds the item_instruction layout: a CardView root with a dash view, a title text and a
 * description text. The inflate overloads create the tree and hand it to bind, which finds
 * dashView, descriptionFirstPart and titleTextView by id in that order and throws naming the first
 * one missing.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ItemInstructionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View dashView;

  @NonNull
  public final TextView descriptionFirstPart;

  @NonNull
  public final TextView titleTextView;

  private ItemInstructionBinding(@NonNull CardView rootView, @NonNull View dashView,
      @NonNull TextView descriptionFirstPart, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dashView = dashView;
    this.descriptionFirstPart = descriptionFirstPart;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only addView below attaches the root, so asking to attach with a null parent throws.
    View root = inflater.inflate(R.layout.item_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.dashView;
      View dashView = ViewBindings.findChildViewById(rootView, id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.descriptionFirstPart;
      // If this lookup fails after dashView was found, id holds R.id.descriptionFirstPart and the
      // message names it.
      TextView descriptionFirstPart = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFirstPart == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes a CardView root; a different root class throws ClassCastException here
      // instead of the missing-id exception.
      return new ItemInstructionBinding((CardView) rootView, dashView, descriptionFirstPart,
          titleTextView);
    }
    // Reached only by a break, with id left at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
