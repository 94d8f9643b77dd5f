/*
 * Gives typed access to the view_checkable_reasons_layout row: a LinearLayout root holding a
 * checkbox image, a reason text, and margin and separator views. Both inflate overloads create the
 * row and hand it to bind. bind checks each required child in a fixed order and throws on the
 * first one missing. The containerLayout field is the root itself, cast to LinearLayout, and not a
 * separate child.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ViewCheckableReasonsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkboxImage;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final View marginView;

  @NonNull
  public final TextView reasonTextView;

  @NonNull
  public final View separatorView;

  private ViewCheckableReasonsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkboxImage, @NonNull LinearLayout containerLayout,
      @NonNull View marginView, @NonNull TextView reasonTextView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.checkboxImage = checkboxImage;
    this.containerLayout = containerLayout;
    this.marginView = marginView;
    this.reasonTextView = reasonTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckableReasonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller receives a detached root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckableReasonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params while inflating; attaching is done after this, and only
    // when requested.
    View root = inflater.inflate(R.layout.view_checkable_reasons_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckableReasonsLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A null result from any lookup breaks here to the throw below, carrying the id of that view.
    // Example: if checkboxImage and marginView are found but reasonTextView is not, id is
    // R.id.reasonTextView when control leaves the block.
    missingId: {
      id = R.id.checkboxImage;
      ImageView checkboxImage = ViewBindings.findChildViewById(rootView, R.id.checkboxImage);
      if (checkboxImage == null) {
        break missingId;
      }

      // This sets no id and does no search, so the root can never be reported as missing; a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.marginView;
      View marginView = ViewBindings.findChildViewById(rootView, R.id.marginView);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.reasonTextView;
      TextView reasonTextView = ViewBindings.findChildViewById(rootView, R.id.reasonTextView);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, R.id.separatorView);
      if (separatorView == null) {
        break missingId;
      }

      // Only reachable after all four lookups succeed, so every field passed in is non-null.
      return new ViewCheckableReasonsLayoutBinding((LinearLayout) rootView, checkboxImage,
          containerLayout, marginView, reasonTextView, separatorView);
    }
    // Reached only through a break; getResourceName converts the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
