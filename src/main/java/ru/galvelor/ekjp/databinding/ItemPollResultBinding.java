/*
 * Wraps the card built from the item_poll_result layout: inflate creates the view tree, and bind
 * finds its five named children and keeps them in public final fields next to the CardView root.
 * Callers can then fill the item without searching the tree again. Both inflate overloads end in
 * bind, so every path runs the same missing-view check. A binding only holds these references and
 * does not change them after construction.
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

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public final class ItemPollResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final View marginView;

  @NonNull
  public final SimpleDraweeView questionImage;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final View separatorView;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view
   * argument is non-null.
   */
  private ItemPollResultBinding(@NonNull CardView rootView, @NonNull LinearLayout answerLayout,
      @NonNull View marginView, @NonNull SimpleDraweeView questionImage,
      @NonNull TextView questionTextView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.marginView = marginView;
    this.questionImage = questionImage;
    this.questionTextView = questionTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give root layout params taken from
    // parent without adding it. Attaching is done by hand below, so attachToParent true needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_poll_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the first missing
    // view in this order. For example, if answerLayout is found but marginView is not, id ends as
    // R.id.marginView and the later lookups are skipped.
    missingId: {
      id = R.id.answerLayout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.marginView;
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.questionImage;
      SimpleDraweeView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new ItemPollResultBinding((CardView) rootView, answerLayout, marginView, questionImage,
          questionTextView, separatorView);
    }
    // getResourceName turns the int ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
