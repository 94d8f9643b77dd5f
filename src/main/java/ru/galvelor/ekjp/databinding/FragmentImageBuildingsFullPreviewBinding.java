/*
 * Binds an image preview layout that has a position label and a drawee image view, and requires
 * both to exist under a ConstraintLayout root. Both inflate overloads go through bind, which
 * returns an instance only when both lookups succeed and otherwise throws with the name of the
 * missing ID.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public final class FragmentImageBuildingsFullPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imagePosition;

  @NonNull
  public final SimpleDraweeView imageView;

  private FragmentImageBuildingsFullPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imagePosition, @NonNull SimpleDraweeView imageView) {
    this.rootView = rootView;
    this.imagePosition = imagePosition;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBuildingsFullPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBuildingsFullPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.fragment_image_buildings_full_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBuildingsFullPreviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // If imagePosition is absent, imageView is never looked up and the error names imagePosition,
    // even if imageView is missing too.
    missingId: {
      id = R.id.imagePosition;
      TextView imagePosition = ViewBindings.findChildViewById(rootView, id);
      if (imagePosition == null) {
        break missingId;
      }

      id = R.id.imageView;
      SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException here, after both lookups have passed.
      return new FragmentImageBuildingsFullPreviewBinding((ConstraintLayout) rootView, imagePosition,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
