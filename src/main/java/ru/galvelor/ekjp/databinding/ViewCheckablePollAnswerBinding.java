/*
 * Gives typed access to the view_checkable_poll_answer row: an image, a text, a checkbox image,
 * and margin and separator views inside a LinearLayout root. The inflate overloads build the row
 * and hand it to bind. bind looks up each required child by id in a fixed order. It then either
 * returns a binding holding all of them or throws, naming the first id it could not find. The
 * constraintLayout field holds the root itself and is not found by a child lookup.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public final class ViewCheckablePollAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView answerImage;

  @NonNull
  public final TextView answerTextView;

  @NonNull
  public final ImageView checkboxImage;

  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final View marginView;

  @NonNull
  public final View separatorView;

  private ViewCheckablePollAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView answerImage, @NonNull TextView answerTextView,
      @NonNull ImageView checkboxImage, @NonNull LinearLayout constraintLayout,
      @NonNull View marginView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.answerImage = answerImage;
    this.answerTextView = answerTextView;
    this.checkboxImage = checkboxImage;
    this.constraintLayout = constraintLayout;
    this.marginView = marginView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckablePollAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckablePollAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false lets the inflater build the root's layout params
    // from the parent. Attaching is left to the next step, so it happens only on request.
    View root = inflater.inflate(R.layout.view_checkable_poll_answer, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null; a null
      // parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckablePollAnswerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each view that is found lets control continue; any null lookup breaks out to the throw below
    // and skips the constructor. Example: if answerImage and answerTextView exist but
    // checkboxImage does not, id equals R.id.checkboxImage at the break, and the message names
    // that id.
    missingId: {
      id = R.id.answerImage;
      SimpleDraweeView answerImage = ViewBindings.findChildViewById(rootView, R.id.answerImage);
      if (answerImage == null) {
        break missingId;
      }

      id = R.id.answerTextView;
      TextView answerTextView = ViewBindings.findChildViewById(rootView, R.id.answerTextView);
      if (answerTextView == null) {
        break missingId;
      }

      id = R.id.checkboxImage;
      ImageView checkboxImage = ViewBindings.findChildViewById(rootView, R.id.checkboxImage);
      if (checkboxImage == null) {
        break missingId;
      }

      // No lookup and no id change happen here: this field aliases the root, and a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout constraintLayout = (LinearLayout) rootView;

      id = R.id.marginView;
      View marginView = ViewBindings.findChildViewById(rootView, R.id.marginView);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, R.id.separatorView);
      if (separatorView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, so every field of the binding is non-null.
      return new ViewCheckablePollAnswerBinding((LinearLayout) rootView, answerImage, answerTextView,
          checkboxImage, constraintLayout, marginView, separatorView);
    }
    // Reached only through a break. getResourceName converts id to its full resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
