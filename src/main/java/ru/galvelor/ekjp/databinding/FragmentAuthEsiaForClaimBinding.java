/*
 * Binds the progress bar and web view of the fragment_auth_esia_for_claim layout to typed fields.
 * inflate builds the tree and passes its root to bind, which checks both ids in order and either
 * builds the binding or throws, naming the first id it could not find.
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

/**
 * Both view fields are final and non-null, because an instance exists only after bind has found
 * both views.
 */
public final class FragmentAuthEsiaForClaimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadPageProgressBar;

  @NonNull
  public final WebView webView;

  private FragmentAuthEsiaForClaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadPageProgressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadPageProgressBar = loadPageProgressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthEsiaForClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthEsiaForClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater, so any parent only supplies LayoutParams; the attach happens
    // through addView, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_esia_for_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthEsiaForClaimBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If the progress bar is absent, id stays R.id.loadPageProgressBar at the break, and the web
    // view is never looked up.
    missingId: {
      id = R.id.loadPageProgressBar;
      ProgressBar loadPageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadPageProgressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top-level element is not a
      // ConstraintLayout.
      return new FragmentAuthEsiaForClaimBinding((ConstraintLayout) rootView, loadPageProgressBar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
