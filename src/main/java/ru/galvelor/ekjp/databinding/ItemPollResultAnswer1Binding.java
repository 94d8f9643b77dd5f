/*
 * Binds the item_poll_result_answer_1 layout: a CardView root holding a PollAnswerResultView, a
 * question SimpleDraweeView, a question TextView and two plain Views. inflate builds the tree, and
 * bind looks the five children up by id, starting with answer1View. It then either builds the
 * binding or throws, naming the first id it could not find. The binding only holds references and
 * sets no content on these views.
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

public final class ItemPollResultAnswer1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as PollAnswerResultView, so the view found at R.id.answer1View must be of that class or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final PollAnswerResultView answer1View;

  @NonNull
  public final View marginView;

  @NonNull
  public final SimpleDraweeView questionImage;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final View separatorView;

  private ItemPollResultAnswer1Binding(@NonNull CardView rootView,
      @NonNull PollAnswerResultView answer1View, @NonNull View marginView,
      @NonNull SimpleDraweeView questionImage, @NonNull TextView questionTextView,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.answer1View = answer1View;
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
  public static ItemPollResultAnswer1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollResultAnswer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is a separate addView step taken when
    // attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_poll_result_answer_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollResultAnswer1Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // answer1View comes first in the lookup order, so a layout missing it reports
      // ru.galvelor.ekjp:id/answer1View even if other children are missing too.
      id = R.id.answer1View;
      PollAnswerResultView answer1View = ViewBindings.findChildViewById(rootView, id);
      if (answer1View == null) {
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
      // Arguments follow the constructor's parameter order, root first; swapping two same-typed
      // Views such as marginView and separatorView would compile but bind them to the wrong
      // fields.
      return new ItemPollResultAnswer1Binding((CardView) rootView, answer1View, marginView,
          questionImage, questionTextView, separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
