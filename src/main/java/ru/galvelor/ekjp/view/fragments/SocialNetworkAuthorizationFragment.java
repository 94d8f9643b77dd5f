/*
 * Runs the portal's social-network login inside a WebView. Before loading the SAML login page, it
 * clears the WebView cookies and copies in the portal cookies from the app's OkHttp cookie jar.
 * The WebViewClient hands any navigation to the SAML redirect URL to presenter.extractCookies
 * instead of loading it. On the login error redirect page it logs the first pre element, so the
 * WebChromeClient can catch that JSON from the console and pass it to presenter.parseJson. The
 * presenter reports back through SocialNetworkAuthorizationView, and the fragment forwards the
 * outcome to the host through OnFragmentInteractionListener.
 */
package ru.galvelor.ekjp.view.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.URI;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.network.api.ApiModule;
import ru.galvelor.ekjp.presenter.SocialNetworkAuthorizationPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.DobrodelPersistentCookieJar;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.utils.ServerConfig;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class SocialNetworkAuthorizationFragment extends BaseFragment implements SocialNetworkAuthorizationView {

    /**
     * Host callback set in onAttach and cleared in onDetach. Each outcome method checks it for
     * null, so an outcome reported after detach is dropped.
     */
    private OnFragmentInteractionListener mInteractionListener;

    private SocialNetworkAuthorizationPresenter presenter;

    @BindView(R.id.socialNetworksAuthProgressBar)
    ProgressBar socialNetworksAuthProgressBar;
    @BindView(R.id.socialNetworksAuthWebView)
    WebView socialNetworksAuthWebView;

    /**
     * Set once the error redirect page has loaded, and never reset here. Only after that does
     * onConsoleMessage treat JSON-shaped console output as the error body.
     */
    private boolean isRedirectError;

    private View view;

    /**
     * Built in onCreate only when an activity is present; progressDialogVisibility does nothing
     * while it is null.
     */
    private AlertDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new SocialNetworkAuthorizationPresenter(this);

        if (getActivity() != null) {
            loadingDialog = new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.please_wait))
                    .setView(new ProgressBar(getActivity()))
                    .setCancelable(false)
                    .create();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_social_network_authorization, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // устанавливаем цвет progressBar
        Context context = getContext();
        if (context != null) {
            // From Lollipop the tint list colours the bar; before that, a colour filter is put on
            // the progress drawable instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                socialNetworksAuthProgressBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_accent)));
                socialNetworksAuthProgressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
            } else {
                socialNetworksAuthProgressBar
                        .getProgressDrawable()
                        .setColorFilter(ContextCompat.getColor(context, R.color.color_accent), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records whether the first load is already scheduled inside the asynchronous cookie
        // callback, so the end of this method loads the page only when it is not.
        boolean loadAfterCookies = false;
        // Очищаем cookie WebView и переносим в него cookie из хранилища приложения
        HttpUrl httpUrl = HttpUrl.parse(ServerConfig.WEBSITE_URL);
        if (httpUrl != null) {
            // The portal cookies from the app's OkHttp cookie jar are passed to the WebView one
            // cookie at a time.
            final List<Cookie> cookies = ApiModule.getCookieJar().loadForRequest(httpUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                loadAfterCookies = true;
                CookieManager.getInstance().flush();
                // removeAllCookies finishes asynchronously, so the cookies are set and the page
                // loaded only in its callback; an earlier load could go out before the old cookies
                // are gone. The WebView may be unbound by the time the callback runs, hence the
                // null check.
                CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean value) {
                        DobrodelPersistentCookieJar.setWebViewCookies(ServerConfig.SAML_LOGIN_URL, cookies);
                        if (socialNetworksAuthWebView != null) socialNetworksAuthWebView.loadUrl(ServerConfig.SAML_LOGIN_URL);
                    }
                });
            } else {
                // Before LOLLIPOP_MR1 this removal path is synchronous, so the cookies are set
                // right away and the page loads at the end of this method.
                CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(getContext());
                cookieSyncManager.startSync();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieSyncManager.stopSync();

                DobrodelPersistentCookieJar.setWebViewCookies(ServerConfig.SAML_LOGIN_URL, cookies);
            }
        }

        // The user agent is built from the WebView's default string through
        // Utils.getUserAgentForWebView.
        socialNetworksAuthWebView.getSettings().setUserAgentString(Utils.getUserAgentForWebView(socialNetworksAuthWebView.getSettings().getUserAgentString()));
        socialNetworksAuthWebView.getSettings().setJavaScriptEnabled(true);
        socialNetworksAuthWebView.getSettings().setDomStorageEnabled(true);
        socialNetworksAuthWebView.getSettings().setLoadsImagesAutomatically(true);
        socialNetworksAuthWebView.getSettings().setAllowContentAccess(true);
        socialNetworksAuthWebView.getSettings().setLoadWithOverviewMode(true);
        socialNetworksAuthWebView.getSettings().setUseWideViewPort(true);
        socialNetworksAuthWebView.getSettings().setDefaultTextEncodingName("utf-8");
        socialNetworksAuthWebView.getSettings().setSaveFormData(true);
        socialNetworksAuthWebView.getSettings().setSavePassword(true);

        // The two clients carry the login flow. The WebViewClient intercepts redirects, error
        // pages and auth requests; the WebChromeClient drives the progress bar and reads console
        // output.
        socialNetworksAuthWebView.setWebViewClient(new SocialNetworkWebViewClient());
        socialNetworksAuthWebView.setWebChromeClient(new SocialNetworkWebChromeClient());

        // Reached for the synchronous cookie branch, and also when WEBSITE_URL fails to parse, in
        // which case the page loads with no cookie handling at all.
        if (!loadAfterCookies) socialNetworksAuthWebView.loadUrl(ServerConfig.SAML_LOGIN_URL);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        mInteractionListener = null;
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDetach();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (socialNetworksAuthWebView != null) {
            // WebView history and page state go into and come back from the fragment's bundle;
            // both steps are skipped while the view is not bound.
            socialNetworksAuthWebView.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (socialNetworksAuthWebView != null) {
            socialNetworksAuthWebView.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean isInterceptBackPressed() {
        // Back first walks the WebView history, and only when that history is empty does the base
        // class decide.
        if (socialNetworksAuthWebView != null && socialNetworksAuthWebView.canGoBack()) {
            socialNetworksAuthWebView.goBack();
            return true;
        } else
            return super.isInterceptBackPressed();
    }

    @Override
    protected android.view.View getParentView() {
        return view;
    }

    /**
     * Intercepts the SAML redirect, detects the error redirect page and answers HTTP auth
     * challenges for the portal host.
     */
    private class SocialNetworkWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Matching is by substring, so any URL containing the redirect URL, with its query
            // string, goes to the presenter and is never loaded. This String overload serves
            // platforms before API 24; the WebResourceRequest overload serves API 24 and later.
            if (url.contains(ServerConfig.SAML_REDIRECT_URL)) {
                if (presenter != null)
                    presenter.extractCookies(url);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (request.getUrl() != null && request.getUrl().toString().contains(ServerConfig.SAML_REDIRECT_URL)) {
                if (presenter != null)
                    presenter.extractCookies(request.getUrl().toString());
                return true;
            } else
                return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Only an exact match hides the WebView and logs the first pre element's text for
            // onConsoleMessage. If the page has no pre element, the script throws, and the error
            // text does not match the JSON pattern.
            if (url.equals(ServerConfig.SAML_LOGIN_ERROR_REDIRECT)) {
                isRedirectError = true;
                if (socialNetworksAuthWebView != null) {
                    socialNetworksAuthWebView.setVisibility(View.GONE);
                }
                view.loadUrl("javascript:console.log(document.body.getElementsByTagName('pre')[0].innerHTML);");
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // отклоняем соединение при ошибке сертификата
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            try {
                // Credentials are given only when the requesting host, port stripped, equals
                // WEBSITE_URL's host ignoring case. Any other host, a parse failure or a null host
                // takes the default handling, which cancels the request.
                final URI authUri = URI.create(ServerConfig.WEBSITE_URL);
                if (isSameHost(host, authUri.getHost())) { // сравниваем имя хоста без порта, хост может прийти вместе с портом
                    handler.proceed("admin", "<WEB_VIEW_PASSWORD>");
                } else {
                    // вызываем дефолтную функцию, если домен не совпадает
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // вызываем дефолтную функцию
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }

        /**
         * Strips a port only when the host has exactly one colon, so "portal:8443" becomes
         * "portal", while an address with several colons is compared whole. A null expectedHost
         * makes the result false.
         */
        private boolean isSameHost(String host, String expectedHost) {
            String name = host;
            int colon = name.lastIndexOf(':');
            if (colon >= 0 && name.indexOf(':') == colon) {
                name = name.substring(0, colon);
            }
            return name.equalsIgnoreCase(expectedHost);
        }
    }

    /**
     * Shows page-load progress and picks the error JSON out of console messages.
     */
    private class SocialNetworkWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (socialNetworksAuthProgressBar != null) {
                // The bar reappears on the first progress above 0 after being hidden and hides
                // again at 100, so it shows for each page load, redirects included.
                if (newProgress > 0 && socialNetworksAuthProgressBar.getVisibility() == View.GONE) {
                    socialNetworksAuthProgressBar.setVisibility(View.VISIBLE);
                }
                socialNetworksAuthProgressBar.setProgress(newProgress);
                if (newProgress >= 100) {
                    socialNetworksAuthProgressBar.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            String message = consoleMessage.message().trim();

            // The text must start with {" and end with }, and contain ": somewhere; for example
            // {"error":"x"} passes. Because . does not match line breaks, multi-line JSON is
            // ignored. Returning true for every message keeps all console output from default
            // handling.
            if (isRedirectError && message.matches("\\{\".*\":.*\\}")) {
                if (socialNetworksAuthWebView != null) {
                    socialNetworksAuthWebView.clearView();
                    socialNetworksAuthWebView.loadUrl("about:blank");
                }
                if (presenter != null)
                    presenter.parseJson(message);
            }
            return true;
        }
    }

    @Override
    public void progressDialogVisibility(boolean isVisible) {
        if (loadingDialog != null) {
            if (isVisible) {
                // The keyboard is hidden before the dialog appears so it does not stay over it.
                KeyboardUtil.hideKeyboard(getActivity());
                loadingDialog.show();
            } else
                loadingDialog.dismiss();
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void finishLogin() {
        if (socialNetworksAuthWebView != null) {
            // Stops any page still loading before the host hears of success.
            socialNetworksAuthWebView.stopLoading();
        }
        if (mInteractionListener != null)
            mInteractionListener.onSocialNetworkAuthorizationSuccess();
    }

    @Override
    public void errorLogin() {
        if (mInteractionListener != null)
            mInteractionListener.onSocialNetworkAuthorizationError();
    }

    @Override
    public void onSessionFailLogin() {
        if (mInteractionListener != null)
            mInteractionListener.onSocialNetworkAuthorizationFailSession();
    }

    /**
     * The host activity must implement this, as onAttach enforces. Each method is one login
     * outcome forwarded from the presenter: success, error or session failure.
     */
    public interface OnFragmentInteractionListener {
        void onSocialNetworkAuthorizationSuccess();

        void onSocialNetworkAuthorizationError();

        void onSocialNetworkAuthorizationFailSession();
    }
}
