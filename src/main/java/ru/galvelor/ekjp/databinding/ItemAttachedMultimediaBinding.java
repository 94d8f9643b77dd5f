/*
 * Wraps an inflated item_attached_multimedia layout and gives typed access to its delete button,
 * image view and time label under a ConstraintLayout root. Both inflate overloads end in bind,
 * which finds the three children and throws if any is absent, so a built binding always holds
 * non-null views.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;

public final class ItemAttachedMultimediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final SimpleDraweeView multimediaDraweeView;

  @NonNull
  public final TextView timeTextView;

  private ItemAttachedMultimediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteButton, @NonNull SimpleDraweeView multimediaDraweeView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.multimediaDraweeView = multimediaDraweeView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachedMultimediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachedMultimediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters, and the
    // attach happens separately below. When attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_attached_multimedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachedMultimediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups stop at the first absent view. For example, if deleteButton is found but
    // multimediaDraweeView is not, id still holds R.id.multimediaDraweeView at the break, and
    // timeTextView is never searched.
    missingId: {
      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.multimediaDraweeView;
      SimpleDraweeView multimediaDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (multimediaDraweeView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemAttachedMultimediaBinding((ConstraintLayout) rootView, deleteButton,
          multimediaDraweeView, timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
