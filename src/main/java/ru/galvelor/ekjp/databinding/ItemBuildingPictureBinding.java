/*
 * Binds the item_building_picture layout, whose root is itself a SimpleDraweeView. There are no
 * children to look up, so bind only checks the root and casts it.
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

public final class ItemBuildingPictureBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView buildingPictureImageView;

  private ItemBuildingPictureBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView buildingPictureImageView) {
    this.rootView = rootView;
    this.buildingPictureImageView = buildingPictureImageView;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters during inflation, and attaching happens separately; a true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_building_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingPictureBinding bind(@NonNull View rootView) {
    // This explicit null check is the only failure path besides the cast, because bind does no id
    // lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The picture view and the root are the same object, so changes through either field affect
    // one view.
    SimpleDraweeView buildingPictureImageView = (SimpleDraweeView) rootView;

    return new ItemBuildingPictureBinding((SimpleDraweeView) rootView, buildingPictureImageView);
  }
}
