/*
 * Binds the fragment_buildings_notifications_framgent layout, whose root is a FrameLayout with no
 * required children. bind does no lookups: it checks rootView for null and stores that same view
 * both as the root and as contentFrame.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galvelor.ekjp.R;

public final class FragmentBuildingsNotificationsFramgentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private FragmentBuildingsNotificationsFramgentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuildingsNotificationsFramgentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingsNotificationsFramgentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buildings_notifications_framgent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingsNotificationsFramgentBinding bind(@NonNull View rootView) {
    // An explicit check takes the place of the id lookups used by the other bindings, so a null
    // root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the content frame; rootView must be a FrameLayout, or this cast throws
    // ClassCastException.
    FrameLayout contentFrame = (FrameLayout) rootView;

    return new FragmentBuildingsNotificationsFramgentBinding((FrameLayout) rootView, contentFrame);
  }
}
