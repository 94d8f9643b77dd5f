/*
 * Holds the views of a card inflated from R.layout.item_poll_result_answer_3: three
 * PollAnswerResultView answers, a SimpleDraweeView, a TextView and two plain views. The inflate
 * overloads create the card and pass it to bind, and bind also accepts a card inflated by other
 * code. Seven id lookups run in bind before the private constructor, so no binding is built unless
 * all seven children exist.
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

public final class ItemPollResultAnswer3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PollAnswerResultView answer1View;

  @NonNull
  public final PollAnswerResultView answer2View;

  @NonNull
  public final PollAnswerResultView answer3View;

  @NonNull
  public final View marginView;

  @NonNull
  public final SimpleDraweeView questionImage;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final View separatorView;

  private ItemPollResultAnswer3Binding(@NonNull CardView rootView,
      @NonNull PollAnswerResultView answer1View, @NonNull PollAnswerResultView answer2View,
      @NonNull PollAnswerResultView answer3View, @NonNull View marginView,
      @NonNull SimpleDraweeView questionImage, @NonNull TextView questionTextView,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.answer1View = answer1View;
    this.answer2View = answer2View;
    this.answer3View = answer3View;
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

  /**
   * Inflates with no parent, so the card's root gets no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static ItemPollResultAnswer3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflating with attach false and adding afterwards makes the return value the card, not the
   * parent that the inflater would otherwise return.
   */
  @NonNull
  public static ItemPollResultAnswer3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poll_result_answer_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollResultAnswer3Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break leaves id set to the view that was not found, and the code after the block turns
    // that id into the error message.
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

      id = R.id.answer3View;
      PollAnswerResultView answer3View = ViewBindings.findChildViewById(rootView, id);
      if (answer3View == null) {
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

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root view is not a CardView.
      return new ItemPollResultAnswer3Binding((CardView) rootView, answer1View, answer2View,
          answer3View, marginView, questionImage, questionTextView, separatorView);
    }
    // For a card missing separatorView, six lookups pass, the seventh breaks out, and the message
    // carries the full resource name of separatorView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
