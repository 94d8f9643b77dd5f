/*
 * Binds the view_dialog_solved_claim layout, a ConstraintLayout holding one message text and two
 * image buttons, to final fields that a caller can use directly. inflate produces the root and
 * passes it to bind. bind finds the three children in a fixed order and builds the binding only if
 * none is missing; otherwise it throws NullPointerException naming the first absent ID.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ViewDialogSolvedClaimBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ImageButton socialOkButton;

  @NonNull
  public final ImageButton socialVkButton;

  private ViewDialogSolvedClaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageTextView, @NonNull ImageButton socialOkButton,
      @NonNull ImageButton socialVkButton) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.socialOkButton = socialOkButton;
    this.socialVkButton = socialVkButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogSolvedClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogSolvedClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root even when a parent is given. The parent only
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_dialog_solved_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogSolvedClaimBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the exception names the first missing one.
    int id;
    // A break jumps to the first statement after this block, bypassing the return, so all three
    // checks share one throw.
    missingId: {
      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.socialOkButton;
      ImageButton socialOkButton = ViewBindings.findChildViewById(rootView, id);
      if (socialOkButton == null) {
        break missingId;
      }

      id = R.id.socialVkButton;
      ImageButton socialVkButton = ViewBindings.findChildViewById(rootView, id);
      if (socialVkButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a
      // ConstraintLayout.
      return new ViewDialogSolvedClaimBinding((ConstraintLayout) rootView, messageTextView,
          socialOkButton, socialVkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
