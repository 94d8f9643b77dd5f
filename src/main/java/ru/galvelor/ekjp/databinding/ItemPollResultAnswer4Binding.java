/*
 * Binds a card inflated from R.layout.item_poll_result_answer_4, holding references to four
 * PollAnswerResultView answers, the question SimpleDraweeView and TextView, and the margin and
 * separator views. inflate creates the view tree and hands it to bind, which is also the entry
 * point for an existing card. bind checks all eight children by id in a fixed order and only then
 * calls the private constructor. Every public field of a returned binding therefore refers to a
 * found view.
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

public final class ItemPollResultAnswer4Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PollAnswerResultView answer1View;

  @NonNull
  public final PollAnswerResultView answer2View;

  @NonNull
  public final PollAnswerResultView answer3View;

  @NonNull
  public final PollAnswerResultView answer4View;

  @NonNull
  public final View marginView;

  @NonNull
  public final SimpleDraweeView questionImage;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final View separatorView;

  /**
   * Private; every argument reaching it has already passed the null checks in bind.
   */
  private ItemPollResultAnswer4Binding(@NonNull CardView rootView,
      @NonNull PollAnswerResultView answer1View, @NonNull PollAnswerResultView answer2View,
      @NonNull PollAnswerResultView answer3View, @NonNull PollAnswerResultView answer4View,
      @NonNull View marginView, @NonNull SimpleDraweeView questionImage,
      @NonNull TextView questionTextView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.answer1View = answer1View;
    this.answer2View = answer2View;
    this.answer3View = answer3View;
    this.answer4View = answer4View;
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
   * Same as the three-argument inflate with a null parent and no attach.
   */
  @NonNull
  public static ItemPollResultAnswer4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, or addView fails. Passing parent to
   * the inflater lets the card's layout params match that container, while attach false makes the
   * inflater return the card itself.
   */
  @NonNull
  public static ItemPollResultAnswer4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poll_result_answer_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollResultAnswer4Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A lookup that returns null breaks out of this block with id naming that view, and all later
    // lookups are skipped.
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

      id = R.id.answer4View;
      PollAnswerResultView answer4View = ViewBindings.findChildViewById(rootView, id);
      if (answer4View == null) {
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

      // Runs after eight successful lookups; casting the root throws ClassCastException if it is
      // not a CardView.
      return new ItemPollResultAnswer4Binding((CardView) rootView, answer1View, answer2View,
          answer3View, answer4View, marginView, questionImage, questionTextView, separatorView);
    }
    // Example: a layout without answer4View passes three lookups and breaks on the fourth. The
    // exception text is then "Missing required view with ID: " plus the full resource name of
    // answer4View.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
