/*
 * Binds the item_benefactor layout, a CardView root holding a statistic label, an avatar image and
 * a user name label. Either inflate overload creates the view and hands it to bind, which looks up
 * all three children in that order. It throws on the first one absent, so a returned binding has
 * every field set.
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

public final class ItemBenefactorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView statistic;

  @NonNull
  public final SimpleDraweeView userAvatar;

  @NonNull
  public final TextView userName;

  private ItemBenefactorBinding(@NonNull CardView rootView, @NonNull TextView statistic,
      @NonNull SimpleDraweeView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.statistic = statistic;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefactorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater read the parent's layout parameters. The
    // optional attach follows, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_benefactor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefactorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If statistic exists but userAvatar does not, the loop breaks with id equal to
    // R.id.userAvatar, and userName is never looked up.
    missingId: {
      id = R.id.statistic;
      TextView statistic = ViewBindings.findChildViewById(rootView, id);
      if (statistic == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      SimpleDraweeView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root itself must be a CardView for this cast to succeed.
      return new ItemBenefactorBinding((CardView) rootView, statistic, userAvatar, userName);
    }
    // getResourceName resolves the last id assigned before the break, so the message names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
