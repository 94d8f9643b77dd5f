/*
 * Binds the cluster claims dialog layout: a LinearLayout root with a close button, a count text, a
 * RecyclerView, a ProgressBar and two separators. It follows the same inflate-then-bind path as
 * the buildings dialog holder, with loadProgressBar as the extra required view and
 * countAppealsTextView in place of the buildings count. bind returns the holder only if each id is
 * found, and throws otherwise.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

/**
 * Fields do not change after construction; the visibility of loadProgressBar or the contents of
 * clusterRecyclerView are changed through these references by the calling code.
 */
public final class ViewDialogClusterClaimsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final RecyclerView clusterRecyclerView;

  @NonNull
  public final TextView countAppealsTextView;

  @NonNull
  public final View horizontalSeparatorView;

  @NonNull
  public final ProgressBar loadProgressBar;

  @NonNull
  public final View verticalSeparatorView;

  /**
   * Private; bind is the only caller, so every argument is a view already found under the root.
   */
  private ViewDialogClusterClaimsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeImageButton, @NonNull RecyclerView clusterRecyclerView,
      @NonNull TextView countAppealsTextView, @NonNull View horizontalSeparatorView,
      @NonNull ProgressBar loadProgressBar, @NonNull View verticalSeparatorView) {
    this.rootView = rootView;
    this.closeImageButton = closeImageButton;
    this.clusterRecyclerView = clusterRecyclerView;
    this.countAppealsTextView = countAppealsTextView;
    this.horizontalSeparatorView = horizontalSeparatorView;
    this.loadProgressBar = loadProgressBar;
    this.verticalSeparatorView = verticalSeparatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root receives no layout params from a
   * container.
   */
  @NonNull
  public static ViewDialogClusterClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogClusterClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root; if attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_dialog_cluster_claims, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogClusterClaimsBinding bind(@NonNull View rootView) {
    int id;
    // Returns from inside on success; each failed lookup breaks out here with id holding the id
    // that was not found.
    missingId: {
      id = R.id.closeImageButton;
      ImageButton closeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeImageButton == null) {
        break missingId;
      }

      id = R.id.clusterRecyclerView;
      RecyclerView clusterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clusterRecyclerView == null) {
        break missingId;
      }

      id = R.id.countAppealsTextView;
      TextView countAppealsTextView = ViewBindings.findChildViewById(rootView, id);
      if (countAppealsTextView == null) {
        break missingId;
      }

      id = R.id.horizontalSeparatorView;
      View horizontalSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeparatorView == null) {
        break missingId;
      }

      // Comes after horizontalSeparatorView in the order, so if both are missing, id stays at
      // R.id.horizontalSeparatorView, this lookup never runs, and the message names only the
      // separator.
      id = R.id.loadProgressBar;
      ProgressBar loadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressBar == null) {
        break missingId;
      }

      id = R.id.verticalSeparatorView;
      View verticalSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparatorView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all child
      // lookups succeeded.
      return new ViewDialogClusterClaimsBinding((LinearLayout) rootView, closeImageButton,
          clusterRecyclerView, countAppealsTextView, horizontalSeparatorView, loadProgressBar,
          verticalSeparatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name, such as "ru.galvelor.ekjp:id/loadProgressBar"
    // when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
