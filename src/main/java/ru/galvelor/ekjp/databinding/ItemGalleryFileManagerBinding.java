/*
 * Binds the item_gallery_file_manager layout, a ConstraintLayout root holding one image button.
 * The inflate overloads build the tree and call bind, which finds the button by id and wraps it
 * together with the root, or throws naming the id when the button is absent.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ItemGalleryFileManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton fileManagerButton;

  private ItemGalleryFileManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton fileManagerButton) {
    this.rootView = rootView;
    this.fileManagerButton = fileManagerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // attaching happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_gallery_file_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryFileManagerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.fileManagerButton;
      // Null here means no view with this id exists under rootView, which sends control to the
      // throw after the block.
      ImageButton fileManagerButton = ViewBindings.findChildViewById(rootView, id);
      if (fileManagerButton == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; another root type fails the cast.
      return new ItemGalleryFileManagerBinding((ConstraintLayout) rootView, fileManagerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
