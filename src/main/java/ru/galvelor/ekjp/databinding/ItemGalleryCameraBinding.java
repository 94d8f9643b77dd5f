/*
 * Binds the item_gallery_camera layout: a ConstraintLayout root with a click view, a Fresco drawee
 * for media and a time text. Either inflate overload builds the tree and hands it to bind, which
 * fetches clickView, multimediaDraweeView and timeTextView by id in that order and fails on the
 * first one absent.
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

public final class ItemGalleryCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final SimpleDraweeView multimediaDraweeView;

  @NonNull
  public final TextView timeTextView;

  private ItemGalleryCameraBinding(@NonNull ConstraintLayout rootView, @NonNull View clickView,
      @NonNull SimpleDraweeView multimediaDraweeView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.multimediaDraweeView = multimediaDraweeView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The manual addView below is the only attach; passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_gallery_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryCameraBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.multimediaDraweeView;
      // A view with this id that is not a SimpleDraweeView fails the generic cast with
      // ClassCastException instead of reaching the missing-id message.
      SimpleDraweeView multimediaDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (multimediaDraweeView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new ItemGalleryCameraBinding((ConstraintLayout) rootView, clickView,
          multimediaDraweeView, timeTextView);
    }
    // Reached only by a break; for a missing timeTextView, id equals R.id.timeTextView and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
