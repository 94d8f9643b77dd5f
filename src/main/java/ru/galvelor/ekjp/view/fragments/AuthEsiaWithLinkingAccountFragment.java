/*
 * Shows an ESIA sign-in page in a WebView that carries the app's session cookies, then reports the
 * outcome to the host activity. onActivityCreated copies cookies from the app's cookie jar into
 * the WebView and loads the confirmation URL. The WebViewClient hands any navigation to the
 * redirect URL to the presenter, which answers through finishLogin, errorLogin or
 * onSessionFailLogin; each is forwarded to the listener set in onAttach. When the error page
 * loads, its body is echoed to the console so the chrome client can pass the JSON to the
 * presenter. Back presses walk the WebView history first.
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
import java.util.Locale;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.network.api.ApiModule;
import ru.galvelor.ekjp.presenter.AuthEsiaWithLinkingAccountPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.DobrodelPersistentCookieJar;
import ru.galvelor.ekjp.utils.KeyboardUtil;
import ru.galvelor.ekjp.utils.ServerConfig;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class AuthEsiaWithLinkingAccountFragment extends BaseFragment implements AuthEsiaWithLinkingAccountView {

    /**
     * Host activity, set in onAttach and cleared in onDetach; every callback checks it for null so
     * results that arrive after detach are dropped.
     */
    private OnFragmentInteractionListener mInteractionListener;


    @BindView(R.id.loadPageProgressBar)
    ProgressBar loadPageProgressBar;
    @BindView(R.id.webView)
    WebView webView;

    private View view;

    private AlertDialog loadingDialog;

    /**
     * Set once the error redirect page has finished loading, and not reset in this class; it gates
     * onConsoleMessage so only output from that page is parsed as JSON.
     */
    private boolean isRedirectError;
    private AuthEsiaWithLinkingAccountPresenter presenter;

    public AuthEsiaWithLinkingAccountFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate, before any view exists, so the same presenter survives view
        // recreation.
        presenter = new AuthEsiaWithLinkingAccountPresenter(this);
        // When getActivity() is null here, loadingDialog stays null and progressDialogVisibility
        // does nothing.
        if (getActivity() != null) {
            loadingDialog = new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.please_wait))
                    .setView(new ProgressBar(getActivity()))
                    .setCancelable(false)
                    .create();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_auth_esia_with_linking_account, container, false);
        // unbinder is held by BaseFragment; binding fills webView and loadPageProgressBar, which
        // onActivityCreated uses directly.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context ctx = getContext();
        if (ctx != null) {
            // Tint lists exist from Lollipop; older versions tint the progress drawable with a
            // colour filter instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                loadPageProgressBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.color_accent)));
                loadPageProgressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
            } else {
                loadPageProgressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(ctx, R.color.color_accent), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The cookie setup below must finish before the first loadUrl, or the
        // first request goes out without the app's session.
        super.onActivityCreated(savedInstanceState);

        boolean loadAfterCookies = false;
        // If the website URL cannot be parsed, no cookies are copied and the page loads at the end
        // of this method without them.
        HttpUrl httpUrl = HttpUrl.parse(ServerConfig.WEBSITE_URL);
        if (httpUrl != null) {
            // Hand the app's session cookies over to the WebView
            final List<Cookie> cookies = ApiModule.getCookieJar().loadForRequest(httpUrl);
            int currentApiVersion = android.os.Build.VERSION.SDK_INT;

            // From Lollipop MR1 the old cookies are removed asynchronously, so the new cookies are
            // written and the page is loaded inside the callback; loadAfterCookies stops the
            // second load at the end of the method. The null check covers the view having been
            // unbound before the callback runs.
            if (currentApiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                loadAfterCookies = true;
                android.webkit.CookieManager.getInstance().flush();
                android.webkit.CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean value) {
                        DobrodelPersistentCookieJar.setWebViewCookies(ServerConfig.SAML_LOGIN_CONFIRMED_URL, cookies);
                        if (webView != null) webView.loadUrl(ServerConfig.SAML_LOGIN_CONFIRMED_URL);
                    }
                });
            } else {
                // Older versions take the synchronous CookieSyncManager path, so the cookies are
                // set here and the page is loaded at the end of this method.
                CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(getContext());
                cookieSyncManager.startSync();
                android.webkit.CookieManager.getInstance().removeAllCookie();
                cookieSyncManager.stopSync();

                DobrodelPersistentCookieJar.setWebViewCookies(ServerConfig.SAML_LOGIN_CONFIRMED_URL, cookies);
            }
        }

        webView.getSettings().setUserAgentString(Utils.getUserAgentForWebView(webView.getSettings().getUserAgentString()));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setSavePassword(true);

        // Both clients are attached before the load below so redirect interception and progress
        // updates cover the first page.
        webView.setWebViewClient(new AuthEsiaWebViewClient());
        webView.setWebChromeClient(new AuthEsiaWebChromeClient());
        if (!loadAfterCookies) webView.loadUrl(ServerConfig.SAML_LOGIN_CONFIRMED_URL);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener fails at once with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getParentView() {
        return view;
    }

    @Override
    public void onDetach() {
        mInteractionListener = null;
        // Dismissing here keeps the dialog from outliving the activity it was built with.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDetach();
    }

    @Override
    public void finishLogin(String esiaGuid, boolean withError) {
        // Stopping the page keeps further loads from reaching the presenter after success has been
        // reported.
        if (webView != null) webView.stopLoading();
        if (mInteractionListener != null) {
            mInteractionListener.onEsiaWithLinkingAccountSuccess(esiaGuid, withError);
        }
    }

    @Override
    public void errorLogin() {
        if (mInteractionListener != null) {
            mInteractionListener.onEsiaWithLinkingAccountError();
        }
    }

    @Override
    public void onSessionFailLogin() {
        if (mInteractionListener != null) {
            mInteractionListener.onEsiaWithLinkingAccountFailSession();
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // WebView history saved in onSaveInstanceState is put back here, once the view is bound
        // again.
        if (webView != null) webView.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (webView != null) webView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void progressDialogVisibility(boolean visible) {
        if (loadingDialog != null) {
            if (visible) {
                KeyboardUtil.hideKeyboard(getActivity());
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void showError(String costumeError) {

    }

    @Override
    public boolean isInterceptBackPressed() {
        // Returns true when the WebView used up the back press by going back one page; otherwise
        // the base fragment decides.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.isInterceptBackPressed();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {

        void onEsiaWithLinkingAccountSuccess(String esiaGuid, boolean withError);

        void onEsiaWithLinkingAccountError();

        void onEsiaWithLinkingAccountFailSession();
    }

    /**
     * Ends the login by intercepting the redirect. Both overloads (the URL string on older
     * versions, the request on newer ones) cancel navigation to any URL containing
     * SAML_REDIRECT_URL and pass that URL to presenter.extractCookies.
     */
    private class AuthEsiaWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // contains rather than equals, so the redirect URL still matches with a query string
            // appended.
            if (url.contains(ServerConfig.SAML_REDIRECT_URL)) {
                if (presenter != null) presenter.extractCookies(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (request.getUrl() != null && request.getUrl().toString().contains(ServerConfig.SAML_REDIRECT_URL)) {
                if (presenter != null) presenter.extractCookies(request.getUrl().toString());
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Exact comparison, so only this exact URL takes the error branch.
            if (url.equals(ServerConfig.SAML_LOGIN_ERROR_REDIRECT)) {

                // Hiding the WebView keeps the raw error body off screen while it is read through
                // the console.
                isRedirectError = true;

                if (webView != null) {
                    webView.setVisibility(View.GONE);
                }
                // The error page carries a JSON body; log it so onConsoleMessage can parse it
                view.loadUrl("javascript:console.log(document.body.getElementsByTagName('pre')[0].innerHTML);");
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        /**
         * Answers HTTP auth challenges only for the portal host or its subdomains. Other hosts,
         * and a website URL that URI.create rejects, fall back to the default handling.
         */
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            try {
                URI authUri = URI.create(ServerConfig.WEBSITE_URL);
                if (isPortalHost(host, authUri.getHost())) {
                    handler.proceed("<username>", "<password>");
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            } catch (Exception e) {
                e.printStackTrace();
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }

        /**
         * Case-insensitive match on a dot boundary. With portal host "site.example", both
         * "a.site.example" and "SITE.example" match, but "othersite.example" does not, because the
         * leading dot is required.
         */
        private boolean isPortalHost(String host, String portalHost) {
            if (host == null || portalHost == null) return false;
            String h = host.toLowerCase(Locale.ROOT);
            String p = portalHost.toLowerCase(Locale.ROOT);
            return h.equals(p) || h.endsWith("." + p);
        }
    }

    /**
     * Drives the page progress bar and picks the error JSON out of console messages.
     */
    private class AuthEsiaWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);

            if (loadPageProgressBar != null) {
                // The bar appears on the first progress above zero and hides at 100, so each new
                // load shows it again; for example, 40 shows the bar at 40 and 100 hides it.
                if (progress > 0 && loadPageProgressBar.getVisibility() == View.GONE) {
                    loadPageProgressBar.setVisibility(View.VISIBLE);
                }

                loadPageProgressBar.setProgress(progress);
                if (progress >= 100) {
                    loadPageProgressBar.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage message) {
            String msg = message.message().trim();

            // The whole trimmed message must match, one line starting with a quoted key, such as
            // {"error":"x"}; because . does not match line breaks, JSON spread over several lines
            // is ignored.
            if (isRedirectError && msg.matches("\\{\".*\":.*\\}")) {

                if (webView != null) {
                    webView.clearView();
                    // Loading a blank page leaves the WebView empty once the error JSON has been
                    // taken.
                    webView.loadUrl("about:blank");
                }

                if (presenter != null) presenter.parseJson(msg);
            }

            // Returning true marks every console message as handled, whether or not it was parsed.
            return true;
        }
    }
}
