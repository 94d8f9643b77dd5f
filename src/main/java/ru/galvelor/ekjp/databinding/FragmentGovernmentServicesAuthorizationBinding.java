/*
 * Binds the fragment_government_services_authorization layout: a ConstraintLayout root with a
 * ProgressBar and a WebView among its descendants. inflate builds the tree and passes it to bind.
 * bind looks up both IDs in turn and throws a NullPointerException naming the first one it cannot
 * find.
 */
package ru.galvelor.ekjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galvelor.ekjp.R;

public final class FragmentGovernmentServicesAuthorizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar governmentServicesAuthProgressBar;

  /**
   * This is the framework android.webkit.WebView; the binding only holds the reference and sets
   * nothing on it.
   */
  @NonNull
  public final WebView governmentServicesAuthWebView;

  private FragmentGovernmentServicesAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar governmentServicesAuthProgressBar,
      @NonNull WebView governmentServicesAuthWebView) {
    this.rootView = rootView;
    this.governmentServicesAuthProgressBar = governmentServicesAuthProgressBar;
    this.governmentServicesAuthWebView = governmentServicesAuthWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGovernmentServicesAuthorizationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGovernmentServicesAuthorizationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new layout root instead of the parent, which
    // bind relies on.
    View root = inflater.inflate(R.layout.fragment_government_services_authorization, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGovernmentServicesAuthorizationBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried so the throw can name it. For example, with only the WebView absent,
    // the progress bar check passes and the message names the WebView ID.
    int id;
    missingId: {
      id = R.id.governmentServicesAuthProgressBar;
      ProgressBar governmentServicesAuthProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (governmentServicesAuthProgressBar == null) {
        break missingId;
      }

      id = R.id.governmentServicesAuthWebView;
      WebView governmentServicesAuthWebView = ViewBindings.findChildViewById(rootView, id);
      if (governmentServicesAuthWebView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentGovernmentServicesAuthorizationBinding((ConstraintLayout) rootView,
          governmentServicesAuthProgressBar, governmentServicesAuthWebView);
    }
    // Converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
