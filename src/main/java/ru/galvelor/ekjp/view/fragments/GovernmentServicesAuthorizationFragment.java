/*
 * Runs a government-services login inside a WebView and reports the outcome to the host activity.
 * Before the first load, it copies the API client's stored cookies for the base URL into the
 * WebView's cookie store, then opens the SAML confirmation page. A navigation client intercepts
 * the redirect URL and hands it to the presenter to extract cookies. On the error redirect, it
 * makes the page log its JSON body to the console, and the chrome client passes that body to the
 * presenter. The presenter answers through the view methods, which forward to the listener
 * captured in onAttach.
 */
package ru.galvelor.ekjp.view.fragments;

import android.annotation.TargetApi;
import android.app.AlertDialog;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.URI;
import java.util.List;
import java.util.Locale;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.network.api.ApiModule;
import ru.galvelor.ekjp.presenter.GovernmentServicesAuthorizationPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.DobrodelPersistentCookieJar;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.utils.ServerConfig;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class GovernmentServicesAuthorizationFragment
        extends BaseFragment
        implements GovernmentServicesAuthorizationView {

    /**
     * Root of the inflated layout, saved in onCreateView and returned by getParentView.
     */
    private View view;

    @BindView(R.id.governmentServicesAuthProgressBar)
    ProgressBar governmentServicesAuthProgressBar;

    @BindView(R.id.governmentServicesAuthWebView)
    WebView governmentServicesAuthWebView;

    private GovernmentServicesAuthorizationPresenter presenter;
    /**
     * The attached activity; it is null after onDetach, so every forwarding call checks it first.
     */
    private OnFragmentInteractionListener mInteractionListener;
    private AlertDialog loadingDialog;

    /**
     * Set when the error redirect page finishes loading; until then, JSON-looking console output
     * from ordinary pages is ignored.
     */
    private boolean isRedirectError;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new GovernmentServicesAuthorizationPresenter(this);

        // Not cancelable, so the user cannot dismiss it while the presenter is working.
        loadingDialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.please_wait)
                .setView(new ProgressBar(getActivity()))
                .setCancelable(false)
                .create();
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is stored in view inside the same expression, and the inherited
        // unbinder keeps the binding for later release.
        unbinder = ButterKnife.bind(this, view = inflater.inflate(R.layout.fragment_government_services_authorization, container, false));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getContext() != null) {
            // Progress tint lists exist only from API 21; older versions tint the progress
            // drawable through a color filter instead, in the same accent color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                governmentServicesAuthProgressBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_accent)));
                governmentServicesAuthProgressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
            } else {
                governmentServicesAuthProgressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.color_accent), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        boolean loadAfterCookies = false;
        // If the base URL does not parse, no cookies are copied, and the page loads at the end of
        // this method without them.
        HttpUrl httpUrl = HttpUrl.parse(ServerConfig.BASE_URL);
        if (httpUrl != null) {
            final List<Cookie> cookieList = ApiModule.getCookieJar().loadForRequest(httpUrl);

            // From API 22, clearing cookies is asynchronous. The removal callback therefore sets
            // the API cookies and then loads the page, and loadAfterCookies stops a second,
            // earlier load below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                loadAfterCookies = true;
                CookieManager.getInstance().flush();
                CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean value) {
                        // Hand the API session cookies over to the WebView
                        DobrodelPersistentCookieJar.setWebViewCookies(ServerConfig.SAML_LOGIN_CONFIRMED_URL, cookieList);
                        // The web view may already be unbound when the callback runs, hence the
                        // null check.
                        if (governmentServicesAuthWebView != null) governmentServicesAuthWebView.loadUrl(ServerConfig.SAML_LOGIN_CONFIRMED_URL);
                    }
                });
            } else {
                // Older versions clear cookies synchronously, so the cookies can be set right away
                // and the load at the end of this method sees them.
                CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(getContext());
                cookieSyncMngr.startSync();

                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieSyncMngr.stopSync();

                // Hand the API session cookies over to the WebView
                DobrodelPersistentCookieJar.setWebViewCookies(ServerConfig.SAML_LOGIN_CONFIRMED_URL, cookieList);
            }
        }

        governmentServicesAuthWebView.getSettings().setUserAgentString(Utils.getUserAgentForWebView(governmentServicesAuthWebView.getSettings().getUserAgentString()));
        governmentServicesAuthWebView.getSettings().setJavaScriptEnabled(true);
        governmentServicesAuthWebView.getSettings().setDomStorageEnabled(true);
        governmentServicesAuthWebView.getSettings().setLoadsImagesAutomatically(true);
        governmentServicesAuthWebView.getSettings().setAllowContentAccess(true);
        governmentServicesAuthWebView.getSettings().setLoadWithOverviewMode(true);
        governmentServicesAuthWebView.getSettings().setUseWideViewPort(true);
        governmentServicesAuthWebView.getSettings().setDefaultTextEncodingName("utf-8");
        governmentServicesAuthWebView.getSettings().setSaveFormData(true);
        governmentServicesAuthWebView.getSettings().setSavePassword(true);
        governmentServicesAuthWebView.setWebViewClient(new GovernmentServicesWebViewClient());
        governmentServicesAuthWebView.setWebChromeClient(new GovernmentServicesWebChromeClient());
        // Loads here only when the cookie-removal callback was not given the job of loading.
        if (!loadAfterCookies) governmentServicesAuthWebView.loadUrl(ServerConfig.SAML_LOGIN_CONFIRMED_URL);
    }

    private class GovernmentServicesWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            if (governmentServicesAuthProgressBar != null) {
                // The bar reappears at the first nonzero progress after an earlier load hid it;
                // for example, progress 30 shows it at 30, and progress 100 sets the value and
                // then hides it.
                if (newProgress > 0 && governmentServicesAuthProgressBar.getVisibility() == View.GONE) {
                    governmentServicesAuthProgressBar.setVisibility(View.VISIBLE);
                }
                governmentServicesAuthProgressBar.setProgress(newProgress);
                if (newProgress >= 100) {
                    governmentServicesAuthProgressBar.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // After a failed SAML redirect the page body is logged to the console as JSON
            String message = consoleMessage.message().trim();
            // Parses only after the error redirect, and only a message shaped like a JSON object
            // with a quoted first key, such as {"error":"x"}.
            if (isRedirectError && message.matches("\\{\".*\":.*\\}")) {
                if (governmentServicesAuthWebView != null) {
                    // The page is blanked before parsing so the raw JSON is not left on screen.
                    governmentServicesAuthWebView.clearView();
                    governmentServicesAuthWebView.loadUrl("about:blank");
                }
                if (presenter != null) presenter.parseJson(message);
            }
            // Returning true marks every console message as handled, including ones that are not
            // parsed.
            return true;
        }
    }

    private class GovernmentServicesWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A substring match on the redirect URL: the presenter reads cookies from the URL, and
            // returning true keeps the WebView from navigating there. Versions before API 24 call
            // this overload.
            if (url.contains(ServerConfig.SAML_REDIRECT_URL)) {
                if (presenter != null) presenter.extractCookies(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * API 24 and later call this overload instead; it applies the same redirect rule to the
         * request URL.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (request.getUrl() != null) {
                if (request.getUrl().toString().contains(ServerConfig.SAML_REDIRECT_URL)) {
                    if (presenter != null) presenter.extractCookies(request.getUrl().toString());
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // On an exact match with the error redirect, the flag is set first so the console
            // message produced below is accepted. The WebView is then hidden and the activity goes
            // back. Finally, a script logs the content of the page's first pre element for
            // onConsoleMessage to parse.
            if (url.equals(ServerConfig.SAML_LOGIN_ERROR_REDIRECT)) {
                isRedirectError = true;

                if (governmentServicesAuthWebView != null) {
                    governmentServicesAuthWebView.setVisibility(View.GONE);
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }

                String javascript = "javascript:console.log(document.body.getElementsByTagName('pre')[0].innerHTML);";
                view.loadUrl(javascript);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // Credentials are supplied only when the challenging host equals the website host or
            // ends with a dot plus it, compared case-insensitively. For example, with site.ru,
            // api.site.ru matches but othersite.ru does not. Any other host falls back to default
            // handling, as does a website URL with no host, through the exception branch.
            try {
                URI baseApiUri = URI.create(ServerConfig.WEBSITE_URL);
                String baseHost = baseApiUri.getHost().toLowerCase(Locale.ROOT);
                String requestHost = host.toLowerCase(Locale.ROOT);
                if (requestHost.equals(baseHost) || requestHost.endsWith("." + baseHost)) {
                    handler.proceed("admin", "<HTTP_AUTH_PASSWORD>");
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            } catch (Exception e) {
                e.printStackTrace();
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; attaching to anything else throws.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + "must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Clearing the listener turns later presenter callbacks into no-ops, and the dialog is
        // dismissed so it does not outlive the attachment.
        mInteractionListener = null;
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDetach();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restores the WebView navigation state that onSaveInstanceState wrote into the bundle.
        if (governmentServicesAuthWebView != null) governmentServicesAuthWebView.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (governmentServicesAuthWebView != null) governmentServicesAuthWebView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Implemented by the host activity to learn the login outcome: success, error, or a failed
     * session.
     */
    public interface OnFragmentInteractionListener {
        void onGovernmentServicesAuthorizationSuccess();
        void onGovernmentServicesAuthorizationError();
        void onGovernmentServicesAuthorizationFailSession();
    }

    @Override
    public boolean isInterceptBackPressed() {
        // Back first steps through the WebView's history; only when there is no earlier page does
        // the base class decide.
        if (governmentServicesAuthWebView != null && governmentServicesAuthWebView.canGoBack()) {
            governmentServicesAuthWebView.goBack();
            return true;
        } else {
            return super.isInterceptBackPressed();
        }
    }

    @Override
    protected android.view.View getParentView() {
        return view;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void errorLogin() {
        if (mInteractionListener != null) mInteractionListener.onGovernmentServicesAuthorizationError();
    }

    @Override
    public void onSessionFailLogin() {
        if (mInteractionListener != null) mInteractionListener.onGovernmentServicesAuthorizationFailSession();
    }

    @Override
    public void finishLogin() {
        // Loading is stopped before success is reported, so the page stops navigating as the
        // activity moves on.
        if (governmentServicesAuthWebView != null) governmentServicesAuthWebView.stopLoading();
        if (mInteractionListener != null) mInteractionListener.onGovernmentServicesAuthorizationSuccess();
    }

    @Override
    public void progressDialogVisibility(boolean isVisible) {
        if (loadingDialog != null) {
            if (isVisible) {
                // The keyboard is hidden before the blocking dialog appears.
                KeyboardUtil.hideKeyboard(getActivity());
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void showError(String error) {}
}
