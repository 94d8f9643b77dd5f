package ru.galvelor.ekjp;

import android.os.Bundle;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView, restoring nothing from a null state as a device's WebView does (the web login
 * fragments restore their WebView in every onViewStateRestored, also on their first start).
 */
@Implements(WebView.class)
public class ShadowWebViewWithoutState extends ShadowWebView {
    @Implementation
    @Override
    protected WebBackForwardList restoreState(Bundle inState) {
        return inState == null ? null : super.restoreState(inState);
    }
}
