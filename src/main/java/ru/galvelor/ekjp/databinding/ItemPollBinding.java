/*
 * Binds the item_poll layout: a CardView root holding three ImageViews, three TextViews and two
 * plain Views. bind first casts the root as cardView, then looks up the eight children by id in a
 * fixed order and throws on the first one missing. The constructor takes the root twice, as the
 * private root and as the public cardView field, so getRoot() and cardView are the same object.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ItemPollBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as the root; lets holders reach the card through a named field as well as
   * through getRoot().
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView deadlineImage;

  @NonNull
  public final TextView deadlineTextView;

  @NonNull
  public final ImageView iVotedImage;

  @NonNull
  public final View marginView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titlePollTextView;

  @NonNull
  public final ImageView votesCountImage;

  @NonNull
  public final TextView votesCountTextView;

  private ItemPollBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView deadlineImage, @NonNull TextView deadlineTextView,
      @NonNull ImageView iVotedImage, @NonNull View marginView, @NonNull View separatorView,
      @NonNull TextView titlePollTextView, @NonNull ImageView votesCountImage,
      @NonNull TextView votesCountTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.deadlineImage = deadlineImage;
    this.deadlineTextView = deadlineTextView;
    this.iVotedImage = iVotedImage;
    this.marginView = marginView;
    this.separatorView = separatorView;
    this.titlePollTextView = titlePollTextView;
    this.votesCountImage = votesCountImage;
    this.votesCountTextView = votesCountTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation; attaching happens
    // afterwards through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup and sets no id, so a non-CardView root throws
      // ClassCastException before any child is checked, rather than the missing-view exception.
      CardView cardView = (CardView) rootView;

      // Lookup order decides the message. If iVotedImage and votesCountTextView are both absent,
      // only iVotedImage is reported, since the first null breaks out and leaves id at
      // R.id.iVotedImage.
      id = R.id.deadlineImage;
      ImageView deadlineImage = ViewBindings.findChildViewById(rootView, id);
      if (deadlineImage == null) {
        break missingId;
      }
      id = R.id.deadlineTextView;
      TextView deadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (deadlineTextView == null) {
        break missingId;
      }
      id = R.id.iVotedImage;
      ImageView iVotedImage = ViewBindings.findChildViewById(rootView, id);
      if (iVotedImage == null) {
        break missingId;
      }
      id = R.id.marginView;
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }
      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }
      id = R.id.titlePollTextView;
      TextView titlePollTextView = ViewBindings.findChildViewById(rootView, id);
      if (titlePollTextView == null) {
        break missingId;
      }
      id = R.id.votesCountImage;
      ImageView votesCountImage = ViewBindings.findChildViewById(rootView, id);
      if (votesCountImage == null) {
        break missingId;
      }
      id = R.id.votesCountTextView;
      TextView votesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (votesCountTextView == null) {
        break missingId;
      }
      return new ItemPollBinding((CardView) rootView, cardView, deadlineImage, deadlineTextView,
          iVotedImage, marginView, separatorView, titlePollTextView, votesCountImage,
          votesCountTextView);
    }
    // Resolves the id to its resource name for the message, for example
    // ru.galvelor.ekjp:id/iVotedImage in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
