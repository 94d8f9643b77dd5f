/*
 * Binds view_reasons_choice_group, whose root must be a FrameLayout, to its loading ProgressBar
 * and to the LinearLayout that holds the reasons. inflate creates the layout and passes it to
 * bind. bind checks the progress bar first and the container second, and throws an exception
 * naming the first one that is absent.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class ViewReasonsChoiceGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final LinearLayout reasonsContainerLayout;

  private ViewReasonsChoiceGroupBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingProgressBar, @NonNull LinearLayout reasonsContainerLayout) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.reasonsContainerLayout = reasonsContainerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReasonsChoiceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReasonsChoiceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the root, not the parent, is returned; a true
    // flag with a null parent makes the addView call throw.
    View root = inflater.inflate(R.layout.view_reasons_choice_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReasonsChoiceGroupBinding bind(@NonNull View rootView) {
    // If both views are missing, only loadingProgressBar is reported, because the block exits at
    // the first null.
    int id;
    missingId: {
      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.reasonsContainerLayout;
      LinearLayout reasonsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonsContainerLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root of the layout is not a FrameLayout.
      return new ViewReasonsChoiceGroupBinding((FrameLayout) rootView, loadingProgressBar,
          reasonsContainerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
