/*
 * Binds the cluster buildings dialog layout, whose root is a LinearLayout holding a close button,
 * a count text, a RecyclerView and two separator views. inflate creates the tree from the layout
 * resource and hands it to bind, which finds each child by id in a fixed order. bind returns the
 * holder only when every one was found; otherwise it throws with the first missing id's resource
 * name.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

/**
 * Fields are fixed at construction; what the list shows and what the close button does are set by
 * the code that uses this holder.
 */
public final class ViewDialogClusterBuildingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final RecyclerView clusterRecyclerView;

  @NonNull
  public final TextView countBuildingsTextView;

  @NonNull
  public final View horizontalSeparatorView;

  @NonNull
  public final View verticalSeparatorView;

  /**
   * Private, reached only from bind after every view was found.
   */
  private ViewDialogClusterBuildingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeImageButton, @NonNull RecyclerView clusterRecyclerView,
      @NonNull TextView countBuildingsTextView, @NonNull View horizontalSeparatorView,
      @NonNull View verticalSeparatorView) {
    this.rootView = rootView;
    this.closeImageButton = closeImageButton;
    this.clusterRecyclerView = clusterRecyclerView;
    this.countBuildingsTextView = countBuildingsTextView;
    this.horizontalSeparatorView = horizontalSeparatorView;
    this.verticalSeparatorView = verticalSeparatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no container
   * layout params.
   */
  @NonNull
  public static ViewDialogClusterBuildingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogClusterBuildingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent; the optional
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dialog_cluster_buildings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogClusterBuildingsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: success returns inside, and a failed lookup breaks out with id set to that
    // view's id.
    missingId: {
      // For example, if closeImageButton is found but clusterRecyclerView is not, id is left as
      // R.id.clusterRecyclerView, and countBuildingsTextView and the separators are not searched.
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

      id = R.id.countBuildingsTextView;
      TextView countBuildingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (countBuildingsTextView == null) {
        break missingId;
      }

      id = R.id.horizontalSeparatorView;
      View horizontalSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeparatorView == null) {
        break missingId;
      }

      id = R.id.verticalSeparatorView;
      View verticalSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparatorView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class fails this cast with
      // ClassCastException.
      return new ViewDialogClusterBuildingsBinding((LinearLayout) rootView, closeImageButton,
          clusterRecyclerView, countBuildingsTextView, horizontalSeparatorView,
          verticalSeparatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For the case above the message reads "Missing required view with ID:
    // ru.galvelor.ekjp:id/clusterRecyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
