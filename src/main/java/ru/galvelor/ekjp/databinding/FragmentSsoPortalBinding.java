/*
 * Gives typed access to the progress bar and WebView of the fragment_sso_portal layout. An inflate
 * overload builds the tree and calls bind, which looks up both children by id under the root. It
 * returns a binding only if both are present and otherwise throws, naming the missing id.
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

public final class FragmentSsoPortalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadPageProgressBar;

  @NonNull
  public final WebView webView;

  private FragmentSsoPortalBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSsoPortalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false for the inflater, so the layout root is returned even when a
   * parent is given; the optional addView needs a non-null parent.
   */
  @NonNull
  public static FragmentSsoPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sso_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks loadPageProgressBar before webView; on a miss id keeps the failing value, and the root
   * must be a ConstraintLayout for the cast to succeed.
   */
  @NonNull
  public static FragmentSsoPortalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      return new FragmentSsoPortalBinding((ConstraintLayout) rootView, loadPageProgressBar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
