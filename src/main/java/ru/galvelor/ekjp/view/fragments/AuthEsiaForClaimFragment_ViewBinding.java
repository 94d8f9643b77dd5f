/*
 * Connects the claim fragment's webView and loadPageProgressBar fields to views in its inflated
 * layout, and sets them back to null on unbind.
 */
package ru.galvelor.ekjp.view.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.galvelor.ekjp.R;

public class AuthEsiaForClaimFragment_ViewBinding implements Unbinder {
    private AuthEsiaForClaimFragment target;

    public AuthEsiaForClaimFragment_ViewBinding(AuthEsiaForClaimFragment target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing from the layout or the view has another type.
        target.loadPageProgressBar = Utils.findRequiredViewAsType(source, R.id.loadPageProgressBar, "field 'loadPageProgressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        AuthEsiaForClaimFragment target = this.target;
        // unbind may only run once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadPageProgressBar = null;
        target.webView = null;
    }
}
