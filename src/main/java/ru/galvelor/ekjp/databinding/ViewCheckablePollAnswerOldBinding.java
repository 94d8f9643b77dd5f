/*
 * Binds the view_checkable_poll_answer_old layout, whose root is a ConstraintLayout holding an
 * answer image, an answer text, a checkbox image, and margin and separator views. Both inflate
 * overloads create the layout and delegate to bind. bind resolves the children one by one in a
 * fixed order and fails on the first missing one. The constraintLayout field is the root cast to
 * ConstraintLayout, so it and getRoot() are the same object.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public final class ViewCheckablePollAnswerOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView answerImage;

  @NonNull
  public final TextView answerTextView;

  @NonNull
  public final ImageView checkboxImage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View marginView;

  @NonNull
  public final View separatorView;

  private ViewCheckablePollAnswerOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView answerImage, @NonNull TextView answerTextView,
      @NonNull ImageView checkboxImage, @NonNull ConstraintLayout constraintLayout,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckablePollAnswerOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckablePollAnswerOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachment is deferred to the next
    // check so it happens only when asked for.
    View root = inflater.inflate(R.layout.view_checkable_poll_answer_old, parent, false);
    if (attachToParent) {
      // This needs a non-null parent; attachToParent true with null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckablePollAnswerOldBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any failed lookup jumps past the return to the throw, with id still set to the view that was
    // missing. Example: if only separatorView is absent, the first four checks pass, id becomes
    // R.id.separatorView, and the break reaches the error with that id.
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

      // This takes no id and does no lookup, so it can never be the reported missing view; a root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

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

      // Reached only when every required child was found, so none of the stored views is null.
      return new ViewCheckablePollAnswerOldBinding((ConstraintLayout) rootView, answerImage,
          answerTextView, checkboxImage, constraintLayout, marginView, separatorView);
    }
    // Reached only by break; getResourceName turns id into its full resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
