/*
 * Binds AuthEsiaWithLinkingAccountFragment's progress bar and WebView fields to views found by id
 * in the inflated source. A missing view, or one of another type, fails with an exception naming
 * the field. Unbind nulls both fields so the fragment's null checks skip them once the view is
 * gone; it may run only once.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class AuthEsiaWithLinkingAccountFragment_ViewBinding implements Unbinder {
    private AuthEsiaWithLinkingAccountFragment target;

    public AuthEsiaWithLinkingAccountFragment_ViewBinding(AuthEsiaWithLinkingAccountFragment target, View source) {
        this.target = target;

        target.loadPageProgressBar = Utils.findRequiredViewAsType(source, R.id.loadPageProgressBar, "field 'loadPageProgressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        AuthEsiaWithLinkingAccountFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadPageProgressBar = null;
        target.webView = null;
    }
}
