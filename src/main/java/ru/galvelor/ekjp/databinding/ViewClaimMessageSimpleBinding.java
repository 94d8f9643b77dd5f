/*
 * Binds the simple claim message layout: either inflate overload turns the layout resource into a
 * view tree and passes its root to bind. bind finds each required child by id in a fixed order and
 * stores them in final fields, or throws, naming the first id that was absent. It holds message
 * views that also appear in the proposed-solution holder, such as statusTypeIcon, contentTextView,
 * filesView and the additional image views, without that holder's buttons, rating bar, answer
 * field or reason group. The root must be a FrameLayout.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.view.views.FilesClaimMessageView;

public final class ViewClaimMessageSimpleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout additionalImageLayout;

  @NonNull
  public final SimpleDraweeView additionalImages;

  @NonNull
  public final TextView additionalImagesCountTextView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView dateTimeTextView;

  @NonNull
  public final TextView executorNameTextView;

  @NonNull
  public final FilesClaimMessageView filesView;

  @NonNull
  public final View marginView;

  @NonNull
  public final View statusLineView;

  @NonNull
  public final SimpleDraweeView statusTypeIcon;

  /**
   * Private, so that only bind, after checking each view, can build an instance.
   */
  private ViewClaimMessageSimpleBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout additionalImageLayout, @NonNull SimpleDraweeView additionalImages,
      @NonNull TextView additionalImagesCountTextView, @NonNull TextView contentTextView,
      @NonNull TextView dateTimeTextView, @NonNull TextView executorNameTextView,
      @NonNull FilesClaimMessageView filesView, @NonNull View marginView,
      @NonNull View statusLineView, @NonNull SimpleDraweeView statusTypeIcon) {
    this.rootView = rootView;
    this.additionalImageLayout = additionalImageLayout;
    this.additionalImages = additionalImages;
    this.additionalImagesCountTextView = additionalImagesCountTextView;
    this.contentTextView = contentTextView;
    this.dateTimeTextView = dateTimeTextView;
    this.executorNameTextView = executorNameTextView;
    this.filesView = filesView;
    this.marginView = marginView;
    this.statusLineView = statusLineView;
    this.statusTypeIcon = statusTypeIcon;
  }

  /**
   * Returns the FrameLayout root so callers can add it to a container without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClaimMessageSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params; it must be non-null when attachToParent is true, since it is
   * used directly for addView.
   */
  @NonNull
  public static ViewClaimMessageSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the inflated root itself; attaching,
    // when asked, is done separately below.
    View root = inflater.inflate(R.layout.view_claim_message_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClaimMessageSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Success returns from inside this labelled block; any failed lookup breaks out with id naming
    // the view that was missing.
    missingId: {
      // Order matters for the error: for example, if additionalImageLayout and contentTextView are
      // both absent, id stops at R.id.additionalImageLayout, and the message names that one only.
      id = R.id.additionalImageLayout;
      ConstraintLayout additionalImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalImageLayout == null) {
        break missingId;
      }

      id = R.id.additionalImages;
      SimpleDraweeView additionalImages = ViewBindings.findChildViewById(rootView, id);
      if (additionalImages == null) {
        break missingId;
      }

      id = R.id.additionalImagesCountTextView;
      TextView additionalImagesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalImagesCountTextView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.dateTimeTextView;
      TextView dateTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTextView == null) {
        break missingId;
      }

      id = R.id.executorNameTextView;
      TextView executorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (executorNameTextView == null) {
        break missingId;
      }

      id = R.id.filesView;
      // A view found under this id must be a FilesClaimMessageView or a subclass, or the
      // assignment throws ClassCastException instead of reaching the missing-view message.
      FilesClaimMessageView filesView = ViewBindings.findChildViewById(rootView, id);
      if (filesView == null) {
        break missingId;
      }

      id = R.id.marginView;
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.statusLineView;
      View statusLineView = ViewBindings.findChildViewById(rootView, id);
      if (statusLineView == null) {
        break missingId;
      }

      id = R.id.statusTypeIcon;
      SimpleDraweeView statusTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusTypeIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even when all children exist.
      return new ViewClaimMessageSimpleBinding((FrameLayout) rootView, additionalImageLayout,
          additionalImages, additionalImagesCountTextView, contentTextView, dateTimeTextView,
          executorNameTextView, filesView, marginView, statusLineView, statusTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id, e.g. "Missing required
    // view with ID: ru.galvelor.ekjp:id/filesView" when filesView is absent but the earlier ones
    // were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
