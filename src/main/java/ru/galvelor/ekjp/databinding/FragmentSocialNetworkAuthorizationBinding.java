/*
 * Gives typed access to the progress bar and WebView of the fragment_social_network_authorization
 * layout. An inflate overload builds the tree and calls bind, which finds both children by id
 * under the root. bind then either hands them to the private constructor or throws, naming the
 * first id it could not find.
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

public final class FragmentSocialNetworkAuthorizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar socialNetworksAuthProgressBar;

  @NonNull
  public final WebView socialNetworksAuthWebView;

  private FragmentSocialNetworkAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar socialNetworksAuthProgressBar,
      @NonNull WebView socialNetworksAuthWebView) {
    this.rootView = rootView;
    this.socialNetworksAuthProgressBar = socialNetworksAuthProgressBar;
    this.socialNetworksAuthWebView = socialNetworksAuthWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialNetworkAuthorizationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root gets that parent's layout params;
   * attachToRoot stays false so the layout root, not parent, is returned. When attachToParent is
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static FragmentSocialNetworkAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_social_network_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The progress bar is looked up first, so if both ids were absent the message would name
   * socialNetworksAuthProgressBar. The final cast requires the root to be a ConstraintLayout.
   */
  @NonNull
  public static FragmentSocialNetworkAuthorizationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.socialNetworksAuthProgressBar;
      ProgressBar socialNetworksAuthProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworksAuthProgressBar == null) {
        break missingId;
      }

      id = R.id.socialNetworksAuthWebView;
      WebView socialNetworksAuthWebView = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworksAuthWebView == null) {
        break missingId;
      }

      return new FragmentSocialNetworkAuthorizationBinding((ConstraintLayout) rootView,
          socialNetworksAuthProgressBar, socialNetworksAuthWebView);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
