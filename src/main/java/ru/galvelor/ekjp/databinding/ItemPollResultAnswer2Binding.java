/*
 * Wraps a card inflated from R.layout.item_poll_result_answer_2 with direct references to two
 * PollAnswerResultView children, a SimpleDraweeView, a TextView and two plain views. Both inflate
 * overloads end in bind, and bind can also be called on a card inflated elsewhere. bind resolves
 * every child by id before the private constructor runs. A returned binding therefore has each
 * child field set, and a layout lacking any of them throws instead of yielding a partial binding.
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
import ru.galvelor.ekjp.view.views.PollAnswerResultView;

public final class ItemPollResultAnswer2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PollAnswerResultView answer1View;

  @NonNull
  public final PollAnswerResultView answer2View;

  @NonNull
  public final View marginView;

  @NonNull
  public final SimpleDraweeView questionImage;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final View separatorView;

  private ItemPollResultAnswer2Binding(@NonNull CardView rootView,
      @NonNull PollAnswerResultView answer1View, @NonNull PollAnswerResultView answer2View,
      @NonNull View marginView, @NonNull SimpleDraweeView questionImage,
      @NonNull TextView questionTextView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.answer1View = answer1View;
    this.answer2View = answer2View;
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
  public static ItemPollResultAnswer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
   * The inflater still receives parent, with attach false, so it can build layout params for that
   * container while returning the card itself.
   */
  @NonNull
  public static ItemPollResultAnswer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poll_result_answer_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollResultAnswer2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.answer1View;
      PollAnswerResultView answer1View = ViewBindings.findChildViewById(rootView, id);
      if (answer1View == null) {
        break missingId;
      }

      id = R.id.answer2View;
      PollAnswerResultView answer2View = ViewBindings.findChildViewById(rootView, id);
      if (answer2View == null) {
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

      // Reached only after all six lookups found a view; the cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemPollResultAnswer2Binding((CardView) rootView, answer1View, answer2View,
          marginView, questionImage, questionTextView, separatorView);
    }
    // id holds the last id tried. If questionImage is absent, three lookups pass, the fourth
    // breaks out, and the message ends in the resource name of questionImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
