/*
 * Gives typed access to the views of a card inflated from R.layout.item_poll_result_answer_5: five
 * PollAnswerResultView answers, a SimpleDraweeView, a TextView and two plain views. Code either
 * inflates through one of the inflate methods, which end in bind, or passes an already inflated
 * card to bind. bind finds nine children by id and stops with an exception at the first absent
 * one, building the binding only when all are present. getRoot then hands back the card for the
 * caller to attach or display.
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

public final class ItemPollResultAnswer5Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView; getRoot returns it.
   */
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
  public final PollAnswerResultView answer5View;

  @NonNull
  public final View marginView;

  @NonNull
  public final SimpleDraweeView questionImage;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final View separatorView;

  /**
   * Only bind calls this, after confirming that each child view is non-null.
   */
  private ItemPollResultAnswer5Binding(@NonNull CardView rootView,
      @NonNull PollAnswerResultView answer1View, @NonNull PollAnswerResultView answer2View,
      @NonNull PollAnswerResultView answer3View, @NonNull PollAnswerResultView answer4View,
      @NonNull PollAnswerResultView answer5View, @NonNull View marginView,
      @NonNull SimpleDraweeView questionImage, @NonNull TextView questionTextView,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.answer1View = answer1View;
    this.answer2View = answer2View;
    this.answer3View = answer3View;
    this.answer4View = answer4View;
    this.answer5View = answer5View;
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
   * No parent is given, so the inflated root has no layout params from a container.
   */
  @NonNull
  public static ItemPollResultAnswer5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, as addView is invoked on it. Inflating
   * with attach false and adding the card manually returns the card rather than the parent, while
   * the inflater can still use the parent for layout params.
   */
  @NonNull
  public static ItemPollResultAnswer5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poll_result_answer_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollResultAnswer5Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Labeled block: a null lookup jumps past the return to the throw, with id set to the view not
    // found.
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

      id = R.id.answer5View;
      PollAnswerResultView answer5View = ViewBindings.findChildViewById(rootView, id);
      if (answer5View == null) {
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

      // All nine lookups succeeded; the cast throws ClassCastException when the root is not a
      // CardView.
      return new ItemPollResultAnswer5Binding((CardView) rootView, answer1View, answer2View,
          answer3View, answer4View, answer5View, marginView, questionImage, questionTextView,
          separatorView);
    }
    // If marginView is absent, the five answer lookups pass, the sixth fails, and the message
    // carries the full resource name of marginView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
