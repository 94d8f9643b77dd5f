/*
 * Binds the view_dialog_violation_video_processing layout, giving a caller the message text, the
 * percent text and the progress bar as final fields. inflate builds the tree and passes its root
 * to bind. bind looks up the three children by ID and calls the private constructor only when all
 * of them are present.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ViewDialogViolationVideoProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView percentTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after its null checks, so the fields are never null.
   */
  private ViewDialogViolationVideoProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageTextView, @NonNull TextView percentTextView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.percentTextView = percentTextView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogViolationVideoProcessingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are ignored and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogViolationVideoProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_violation_video_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogViolationVideoProcessingBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the exception names the first missing one.
    int id;
    // If percentTextView is missing, messageTextView is found and the second check breaks out with
    // id still R.id.percentTextView. progressBar is never searched, and the message names
    // percentTextView.
    missingId: {
      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.percentTextView;
      TextView percentTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewDialogViolationVideoProcessingBinding((ConstraintLayout) rootView,
          messageTextView, percentTextView, progressBar);
    }
    // This point is reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
