/*
 * Runs a web sign-in inside a WebView and reports the outcome to the hosting activity through the
 * nested listener. After the activity is created, cookies are wiped, the WebView is configured and
 * the login page is loaded. The client intercepts any URL containing the redirect address and
 * hands it to the presenter. The error page is hidden, and its JSON is pulled out through a
 * console message and passed to the presenter for parsing. The finish, error and session-failure
 * view methods forward to the listener.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.presenter.SsoPortalPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.ServerConfig;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

/**
 * Вход через портал госуслуг (SAML) в WebView. Редирект с userId означает успешный вход: куки
 * WebView переносятся в сессию API. Страница saml/SSO содержит JSON с ошибкой.
 */
public class SsoPortalFragment extends BaseFragment implements SsoPortalView {

    @BindView(R.id.loadPageProgressBar)
    ProgressBar loadPageProgressBar;
    @BindView(R.id.webView)
    WebView webView;

    private View view;
    /**
     * Created in onCreate and read by the inner clients, which check it for null before use.
     */
    private SsoPortalPresenter presenter;
    /**
     * Set in onAttach and nulled in onDetach. Every callback to the host checks it, so outcomes
     * that arrive after detach are dropped.
     */
    private OnFragmentInteractionListener mInteractionListener;

    /**
     * Set once the SSO error page has loaded; only then is console output read as the error JSON.
     */
    private boolean isRedirectError;

    public SsoPortalFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SsoPortalPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sso_portal, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Вход с чистого листа: куки прежней сессии WebView не должны попасть в новую
        CookieManager.getInstance().removeAllCookies(null);

        webView.getSettings().setUserAgentString(Utils.getUserAgentForWebView(webView.getSettings().getUserAgentString()));
        // JavaScript must be enabled, because the error-page extraction injects a javascript: URL
        // that calls console.log.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Both clients are set before loadUrl, so the very first navigation is already watched.
        webView.setWebViewClient(new SsoWebViewClient());
        webView.setWebChromeClient(new SsoWebChromeClient());
        webView.loadUrl(ServerConfig.SAML_LOGIN_CONFIRMED_URL);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the listener raises RuntimeException here.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        mInteractionListener = null;
        super.onDetach();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    /**
     * Back first moves through the WebView history.
     */
    @Override
    public boolean isInterceptBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.isInterceptBackPressed();
    }

    @Override
    public void finishSSOLogin() {
        // The current page load is halted before the host reacts to the success.
        if (webView != null) webView.stopLoading();
        if (mInteractionListener != null) mInteractionListener.onSsoLoginSuccess();
    }

    @Override
    public void errorSSOLogin() {
        if (mInteractionListener != null) mInteractionListener.onSsoLoginError();
    }

    @Override
    public void onSessionFailSSOLogin() {
        if (mInteractionListener != null) mInteractionListener.onSsoLoginFailSession();
    }

    @Override
    public void showError(String errorMessage) {

    }

    public interface OnFragmentInteractionListener {
        void onSsoLoginSuccess();

        void onSsoLoginError();

        void onSsoLoginFailSession();
    }

    private class SsoWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The string overload and the request overload share one check, so the redirect is
            // caught whichever one the WebView calls.
            return catchLoginRedirect(url) || super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return catchLoginRedirect(request.getUrl().toString()) || super.shouldOverrideUrlLoading(view, request);
        }

        /**
         * Редирект на портал с userId - вход выполнен, забираем куки сессии.
         */
        private boolean catchLoginRedirect(String url) {
            // This is a substring match, so any URL that contains the redirect address counts,
            // query string included. Returning true keeps the WebView from loading it, and the
            // presenter gets the full URL to take the cookies from.
            if (url.contains(ServerConfig.SAML_REDIRECT_URL)) {
                if (presenter != null) presenter.getCookies(url);
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Страница ошибки входа выводит JSON в <pre>; передаем его в onConsoleMessage
            if (url.equals(ServerConfig.SAML_LOGIN_ERROR_REDIRECT)) {
                // The flag must be set before the script runs, because onConsoleMessage ignores
                // all output while it is false.
                isRedirectError = true;
                view.setVisibility(View.GONE);
                // Reads the first pre element of the page. If the page has none, the script fails
                // and nothing reaches the JSON check.
                view.loadUrl("javascript:console.log(document.body.getElementsByTagName('pre')[0].innerHTML);");
            }
        }
    }

    private class SsoWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            if (loadPageProgressBar != null) {
                // At 100 the bar hides, and any lower value shows it again, so each new page load
                // brings it back.
                loadPageProgressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
                loadPageProgressBar.setProgress(progress);
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage message) {
            String html = message.message().trim();
            // Only a single-line string that starts with {" and ends with } passes. For example,
            // {"error":"denied"} goes to the presenter, while ordinary page logs are dropped.
            if (isRedirectError && html.matches("\\{\".*\":.*\\}")) {
                if (presenter != null) presenter.parseJson(html);
            }
            // Returning true marks every console message as handled, so none reaches the default
            // log output.
            return true;
        }
    }
}
