/*
 * Binds the item_msed_file layout, whose root is itself a SimpleDraweeView with no children looked
 * up. bind does no id lookup, so it cannot fail for a missing child; it only checks for null and
 * casts.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

import ru.galvelor.ekjp.R;

public final class ItemMsedFileBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView msedFileDraweeView;

  private ItemMsedFileBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView msedFileDraweeView) {
    this.rootView = rootView;
    this.msedFileDraweeView = msedFileDraweeView;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsedFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msed_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsedFileBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // The field and the root are the same object, so msedFileDraweeView and getRoot() refer to one
    // view; a root that is not a SimpleDraweeView throws ClassCastException.
    SimpleDraweeView msedFileDraweeView = (SimpleDraweeView) rootView;

    return new ItemMsedFileBinding((SimpleDraweeView) rootView, msedFileDraweeView);
  }
}
