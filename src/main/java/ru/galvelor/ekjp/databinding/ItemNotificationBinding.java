/*
 * Binds the item_notification layout, whose root is a CardView holding two TextViews and two plain
 * Views. bind looks up bodyTextView, dateTextView, marginView and statusView by id and throws on
 * the first one missing. The cardView field is not looked up; it is the root itself. A binding
 * therefore exists only when all four children are present under a CardView root.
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

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bodyTextView;

  /**
   * Same object as the private root that getRoot returns, exposed as a public field.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final View marginView;

  @NonNull
  public final View statusView;

  private ItemNotificationBinding(@NonNull CardView rootView, @NonNull TextView bodyTextView,
      @NonNull CardView cardView, @NonNull TextView dateTextView, @NonNull View marginView,
      @NonNull View statusView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.cardView = cardView;
    this.dateTextView = dateTextView;
    this.marginView = marginView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }
      // Taking the root as cardView needs no lookup and cannot be missing, so it sets no id. A
      // root that is not a CardView throws ClassCastException here, after bodyTextView was already
      // found.
      CardView cardView = (CardView) rootView;

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }
      id = R.id.marginView;
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }
      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      // The root is passed twice, once as the binding root and once as cardView.
      return new ItemNotificationBinding((CardView) rootView, bodyTextView, cardView, dateTextView,
          marginView, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
