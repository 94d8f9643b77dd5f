/*
 * Wraps the item_comment layout, which has a CardView root, an avatar image and four text views,
 * and gives callers direct field access to them. inflate builds the tree and delegates to bind.
 * bind can also be called on a view tree that already exists. It checks the five children in
 * declaration order before constructing the binding, and any missing child raises a
 * NullPointerException carrying that child's resource name.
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

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

@SuppressWarnings("unused")
public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A Fresco SimpleDraweeView from com.facebook.drawee rather than a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView avatarImage;

  /**
   * Bound as a required view like the others, so the layout must contain it or bind throws.
   */
  @NonNull
  public final TextView commentOnModerationTextView;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView userNameTextView;

  private ItemCommentBinding(@NonNull CardView rootView, @NonNull SimpleDraweeView avatarImage,
      @NonNull TextView commentOnModerationTextView, @NonNull TextView commentTextView,
      @NonNull TextView dateTextView, @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.commentOnModerationTextView = commentOnModerationTextView;
    this.commentTextView = commentTextView;
    this.dateTextView = dateTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the first missing view; e.g. with
    // avatarImage present and commentTextView absent, the message names commentTextView.
    missingId: {
      id = R.id.avatarImage;
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.commentOnModerationTextView;
      TextView commentOnModerationTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentOnModerationTextView == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemCommentBinding((CardView) rootView, avatarImage, commentOnModerationTextView,
          commentTextView, dateTextView, userNameTextView);
    }
    // getResourceName turns the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
