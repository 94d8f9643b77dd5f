/*
 * Binds the item_poll_result_answer_0 layout, a CardView root holding a question TextView, a
 * question SimpleDraweeView, a no-answer TextView and two plain Views. The inflate overloads
 * inflate that layout and pass its root to bind. bind finds all five children by id in order and
 * throws on the first one missing, so a binding exists only for a complete layout.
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

public final class ItemPollResultAnswer0Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View marginView;

  @NonNull
  public final TextView noAnswerTextView;

  /**
   * A SimpleDraweeView rather than a plain ImageView; the lookup assigns to that type, so an
   * ordinary ImageView with this id fails with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView questionImage;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final View separatorView;

  private ItemPollResultAnswer0Binding(@NonNull CardView rootView, @NonNull View marginView,
      @NonNull TextView noAnswerTextView, @NonNull SimpleDraweeView questionImage,
      @NonNull TextView questionTextView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.marginView = marginView;
    this.noAnswerTextView = noAnswerTextView;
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
  public static ItemPollResultAnswer0Binding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root is not attached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollResultAnswer0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poll_result_answer_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollResultAnswer0Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // marginView is checked first here, so it is named in the error whenever it is missing,
      // whichever later children are also missing.
      id = R.id.marginView;
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }
      id = R.id.noAnswerTextView;
      TextView noAnswerTextView = ViewBindings.findChildViewById(rootView, id);
      if (noAnswerTextView == null) {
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
      // The cast to CardView comes only after all five lookups succeed, so a non-CardView root
      // with every child present throws ClassCastException here.
      return new ItemPollResultAnswer0Binding((CardView) rootView, marginView, noAnswerTextView,
          questionImage, questionTextView, separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
