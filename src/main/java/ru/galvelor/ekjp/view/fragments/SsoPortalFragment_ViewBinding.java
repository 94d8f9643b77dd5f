/*
 * Looks up the progress bar and the WebView of SsoPortalFragment in the inflated root view and
 * stores them in the fragment's fields. unbind() clears those fields again and is allowed only
 * once for each binding.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

/**
 * Binds the progress bar and the WebView of SsoPortalFragment.
 */
public class SsoPortalFragment_ViewBinding implements Unbinder {
    private SsoPortalFragment target;

    public SsoPortalFragment_ViewBinding(SsoPortalFragment target, View source) {
        this.target = target;

        target.loadPageProgressBar = Utils.findRequiredViewAsType(source, R.id.loadPageProgressBar, "field 'loadPageProgressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        SsoPortalFragment target = this.target;
        // The target is set to null before the fields are cleared, so a second unbind lands here
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadPageProgressBar = null;
        target.webView = null;
    }
}
