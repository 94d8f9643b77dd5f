/*
 * Binds the view_profile_subscribe layout, whose root must be a CardView, to typed fields for
 * eleven of its child views, from text counters and labels to an avatar shown with
 * SimpleDraweeView. Either inflate overload creates the view tree and passes it to bind. bind
 * looks up each child by ID in a fixed order. It returns a binding only when every lookup
 * succeeds, and otherwise throws an exception naming the first ID it could not find. The fields
 * are final and are set once in the private constructor.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public final class ViewProfileSubscribeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView claimsCount;

  @NonNull
  public final TextView claimsLabel;

  @NonNull
  public final TextView claimsOnModerationCount;

  @NonNull
  public final View dashView;

  @NonNull
  public final TextView district;

  @NonNull
  public final TextView goodDeedsCount;

  @NonNull
  public final TextView goodDeedsLabel;

  @NonNull
  public final ConstraintLayout minInfoLayout;

  @NonNull
  public final TextView ratingView;

  @NonNull
  public final SimpleDraweeView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Private so that instances come only from bind, after every argument has been found in the
   * hierarchy.
   */
  private ViewProfileSubscribeBinding(@NonNull CardView rootView, @NonNull TextView claimsCount,
      @NonNull TextView claimsLabel, @NonNull TextView claimsOnModerationCount,
      @NonNull View dashView, @NonNull TextView district, @NonNull TextView goodDeedsCount,
      @NonNull TextView goodDeedsLabel, @NonNull ConstraintLayout minInfoLayout,
      @NonNull TextView ratingView, @NonNull SimpleDraweeView userAvatar,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.claimsCount = claimsCount;
    this.claimsLabel = claimsLabel;
    this.claimsOnModerationCount = claimsOnModerationCount;
    this.dashView = dashView;
    this.district = district;
    this.goodDeedsCount = goodDeedsCount;
    this.goodDeedsLabel = goodDeedsLabel;
    this.minInfoLayout = minInfoLayout;
    this.ratingView = ratingView;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached, so
    // the caller must add it to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build layout
    // parameters and returns the inflated root rather than the parent; attaching is then done by
    // hand. When attachToParent is true, parent must be non-null or the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_profile_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileSubscribeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last ID tried when a break leaves
    // the block; because each step sets id before its lookup, that is the ID of the first missing
    // view.
    int id;
    missingId: {
      id = R.id.claimsCount;
      TextView claimsCount = ViewBindings.findChildViewById(rootView, id);
      if (claimsCount == null) {
        break missingId;
      }

      id = R.id.claimsLabel;
      TextView claimsLabel = ViewBindings.findChildViewById(rootView, id);
      if (claimsLabel == null) {
        break missingId;
      }

      id = R.id.claimsOnModerationCount;
      TextView claimsOnModerationCount = ViewBindings.findChildViewById(rootView, id);
      if (claimsOnModerationCount == null) {
        break missingId;
      }

      id = R.id.dashView;
      View dashView = ViewBindings.findChildViewById(rootView, id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.district;
      TextView district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.goodDeedsCount;
      TextView goodDeedsCount = ViewBindings.findChildViewById(rootView, id);
      if (goodDeedsCount == null) {
        break missingId;
      }

      id = R.id.goodDeedsLabel;
      TextView goodDeedsLabel = ViewBindings.findChildViewById(rootView, id);
      if (goodDeedsLabel == null) {
        break missingId;
      }

      id = R.id.minInfoLayout;
      ConstraintLayout minInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (minInfoLayout == null) {
        break missingId;
      }

      id = R.id.ratingView;
      TextView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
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

      // Reached only when all eleven lookups returned views. The cast throws ClassCastException if
      // the passed root is not a CardView.
      return new ViewProfileSubscribeBinding((CardView) rootView, claimsCount, claimsLabel,
          claimsOnModerationCount, dashView, district, goodDeedsCount, goodDeedsLabel,
          minInfoLayout, ratingView, userAvatar, userName);
    }
    // Turns the numeric ID into its resource name of the form package:id/entry. For example, if
    // only userName is absent, id still equals R.id.userName and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
