/*
 * Binds the fragment's progress bar and WebView fields to views in the inflated layout when it is
 * constructed, failing if either id is missing or of another type, and clears them on unbind.
 * ButterKnife.bind in the fragment creates it, and the fragment keeps the returned Unbinder.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class SocialNetworkAuthorizationFragment_ViewBinding implements Unbinder {
    private SocialNetworkAuthorizationFragment target;

    public SocialNetworkAuthorizationFragment_ViewBinding(SocialNetworkAuthorizationFragment target, View source) {
        this.target = target;

        target.socialNetworksAuthProgressBar = Utils.findRequiredViewAsType(source, R.id.socialNetworksAuthProgressBar, "field 'socialNetworksAuthProgressBar'", ProgressBar.class);
        target.socialNetworksAuthWebView = Utils.findRequiredViewAsType(source, R.id.socialNetworksAuthWebView, "field 'socialNetworksAuthWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        SocialNetworkAuthorizationFragment target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.socialNetworksAuthProgressBar = null;
        target.socialNetworksAuthWebView = null;
    }
}
