/*
 * Binds the view_files_claim_message layout, a FrameLayout with a file count text, a file list and
 * two step buttons, to final fields. inflate passes the new root to bind. bind finds the four
 * children in order and builds the binding only if all exist; a missing one ends in
 * NullPointerException naming its ID.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ViewFilesClaimMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to FrameLayout and throws ClassCastException for
   * any other root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView filesCountTextView;

  @NonNull
  public final RecyclerView filesRecyclerView;

  @NonNull
  public final ImageButton leftStepImageButton;

  @NonNull
  public final ImageButton rightStepImageButton;

  /**
   * Private, so each instance comes from bind with every child already checked.
   */
  private ViewFilesClaimMessageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView filesCountTextView, @NonNull RecyclerView filesRecyclerView,
      @NonNull ImageButton leftStepImageButton, @NonNull ImageButton rightStepImageButton) {
    this.rootView = rootView;
    this.filesCountTextView = filesCountTextView;
    this.filesRecyclerView = filesRecyclerView;
    this.leftStepImageButton = leftStepImageButton;
    this.rightStepImageButton = rightStepImageButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilesClaimMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilesClaimMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself, while a given parent supplies its layout
    // params; attaching is done separately.
    View root = inflater.inflate(R.layout.view_files_claim_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilesClaimMessageBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the exception names the first missing one.
    int id;
    // A break here skips the return and continues at the resource-name lookup after the block.
    missingId: {
      id = R.id.filesCountTextView;
      TextView filesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (filesCountTextView == null) {
        break missingId;
      }

      id = R.id.filesRecyclerView;
      // findChildViewById searches only below rootView, so an ID on the root itself is not found.
      RecyclerView filesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filesRecyclerView == null) {
        break missingId;
      }

      id = R.id.leftStepImageButton;
      ImageButton leftStepImageButton = ViewBindings.findChildViewById(rootView, id);
      if (leftStepImageButton == null) {
        break missingId;
      }

      id = R.id.rightStepImageButton;
      ImageButton rightStepImageButton = ViewBindings.findChildViewById(rootView, id);
      if (rightStepImageButton == null) {
        break missingId;
      }

      return new ViewFilesClaimMessageBinding((FrameLayout) rootView, filesCountTextView,
          filesRecyclerView, leftStepImageButton, rightStepImageButton);
    }
    // For example, if only rightStepImageButton is missing, the first three lookups pass and the
    // message ends with the resource name for id/rightStepImageButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
