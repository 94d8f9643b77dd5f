/*
 * Wraps the item_video_frame layout, whose single view is a SimpleDraweeView, so no child lookup
 * by id is needed. bind checks for null, casts the view and stores that same object both as the
 * root and as frameDraweeView, so the two fields always refer to one view.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public final class ItemVideoFrameBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView frameDraweeView;

  private ItemVideoFrameBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView frameDraweeView) {
    this.rootView = rootView;
    this.frameDraweeView = frameDraweeView;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFrameBinding bind(@NonNull View rootView) {
    // Without this check a null would pass both casts and be stored, leaving a holder whose fields
    // are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout's root is some other view type.
    SimpleDraweeView rootView2 = (SimpleDraweeView) rootView;

    return new ItemVideoFrameBinding((SimpleDraweeView) rootView, rootView2);
  }
}
