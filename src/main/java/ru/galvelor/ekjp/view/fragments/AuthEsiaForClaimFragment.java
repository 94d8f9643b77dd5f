/*
 * Hosts a WebView that takes the user through ESIA sign-in for one claim and reports the outcome
 * to the host activity through OnFragmentInteractionListener. The claim id travels in the fragment
 * arguments. onActivityCreated copies the app's HTTP cookies for the website into the WebView
 * cookie store, configures the WebView and loads the claim's auth URL. The WebViewClient stops any
 * navigation whose URL holds the claim id and "?after-esia" and hands control to the presenter. A
 * SAML error redirect page is read back through an injected console.log call, and the
 * WebChromeClient passes that output to the presenter as JSON. The success, not-confirmed and
 * error callbacks of AuthEsiaForClaimView forward to the listener.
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.URI;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.network.api.ApiModule;
import ru.galvelor.ekjp.presenter.AuthEsiaForClaimPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.DobrodelPersistentCookieJar;
import ru.galvelor.ekjp.utils.ServerConfig;
import ru.galvelor.ekjp.utils.Utils;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;

public class AuthEsiaForClaimFragment extends BaseFragment implements AuthEsiaForClaimView{

    private View view;
    private AuthEsiaForClaimPresenter presenter;
    private OnFragmentInteractionListener mInteractionListener;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.loadPageProgressBar)
    ProgressBar loadPageProgressBar;
    /**
     * Arguments key for the claim id; newInstance writes it and getClaimId reads it.
     */
    private static final String BUNDLE_CLAIM_ID = "BUNDLE_CLAIM_ID";

    /**
     * Set by onPageFinished once the SAML error redirect page has loaded; onConsoleMessage only
     * treats console output as JSON while this is true. Nothing in this class sets it back to
     * false.
     */
    private boolean isRedirectError;

    /**
     * The id is kept in the arguments so it survives re-creation of the fragment. Any id of zero
     * or below ends in onAuthError when onActivityCreated runs.
     */
    public static AuthEsiaForClaimFragment newInstance(long idClaim) {
        AuthEsiaForClaimFragment fragment = new AuthEsiaForClaimFragment();
        Bundle args = new Bundle();
        args.putLong(BUNDLE_CLAIM_ID, idClaim);
        fragment.setArguments(args);
        return fragment;
    }

    public AuthEsiaForClaimFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the view exists, so the web clients and the sign-in flow can always reach
        // it; they still check it for null.
        presenter = new AuthEsiaForClaimPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_auth_esia_for_claim, container, false);
        // Binding fills webView and loadPageProgressBar. Calling unbind on the stored unbinder
        // sets both back to null, which is why the later callbacks null-check them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = getContext();
        // getContext is null once the fragment is detached; the bar then keeps its default
        // colours.
        if(context != null) {
            // From API 21 the bar is tinted through a tint list; older versions fall back to a
            // colour filter on the progress drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                loadPageProgressBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_accent)));
                loadPageProgressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
            }
            else {
                loadPageProgressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(context, R.color.color_accent), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Becomes true on API 22 and up, where the page is loaded from the cookie-clearing
        // callback, so the direct load at the end of this method must be skipped.
        boolean loadAfterCookies = false;
        // If WEBSITE_URL does not parse, no cookies are copied, loadAfterCookies stays false and
        // the page loads directly without them.
        HttpUrl url = HttpUrl.parse(ServerConfig.WEBSITE_URL);
        if (url != null) {
            // Cookies the app's own HTTP cookie jar holds for the website, captured before the
            // WebView store is wiped.
            final List<Cookie> cookies = ApiModule.getCookieJar().loadForRequest(url);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                loadAfterCookies = true;
                CookieManager.getInstance().flush();
                // removeAllCookies works asynchronously. Setting the copied cookies and loading
                // the page inside its callback keeps the first request from going out before the
                // store is ready.
                CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean value) {
                        // Runs once the clearing has finished so these cookies are not erased with the rest.
                        DobrodelPersistentCookieJar.setWebViewCookies(ServerConfig.WEBSITE_URL, cookies);
                        // The callback can arrive after the view is unbound, hence the webView
                        // check. Ids of zero or below are left to the onAuthError branch below.
                        long idClaim = getClaimId();
                        // The claim id is substituted into the CLAIM_ESIA_AUTH template.
                        if (idClaim > 0 && webView != null) webView.loadUrl(String.format(ServerConfig.CLAIM_ESIA_AUTH, idClaim));
                    }
                });
            } else {
                // Before API 22 the store is cleared synchronously, so the copied cookies can be
                // set right away and the direct load below sees them.
                CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(getContext());
                cookieSyncManager.startSync();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieSyncManager.stopSync();

                DobrodelPersistentCookieJar.setWebViewCookies(ServerConfig.WEBSITE_URL, cookies);
            }
        }

        // The WebView's default user agent is passed through Utils.getUserAgentForWebView and the
        // result replaces it.
        webView.getSettings().setUserAgentString(Utils.getUserAgentForWebView(webView.getSettings().getUserAgentString()));

        // JavaScript must stay on, because onPageFinished reads the error page through an injected
        // javascript: URL.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setSavePassword(true);

        // Both clients are installed before the direct load below, so the first page already
        // passes through the redirect and console handling.
        webView.setWebViewClient(new AuthEsiaForClaimWebViewClient());
        webView.setWebChromeClient(new AuthEsiaForClaimWebChromeClient());

        long idClaim = getClaimId();
        // Example: a fragment created without arguments gets -1 from getClaimId, loads nothing and
        // goes to onAuthError, which shows a toast and reports the error.
        if(idClaim > 0) {
            if (!loadAfterCookies) webView.loadUrl(String.format(ServerConfig.CLAIM_ESIA_AUTH, idClaim));

        } else {
            onAuthError();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement the listener; any other host makes attach fail with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Cleared so callbacks that arrive after detach do nothing; every listener call checks for
        // null.
        mInteractionListener = null;
        super.onDetach();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restores the back/forward history that onSaveInstanceState wrote into the same bundle.
        if (webView != null)
            webView.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The WebView state is written into the fragment's bundle before the base class saves its
        // own state.
        if (webView != null)
            webView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean isInterceptBackPressed() {
        // Back steps through the WebView's history first. Only when there is none left does the
        // base class decide.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        else
            return super.isInterceptBackPressed();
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
    public long getClaimId() {
        Bundle args = getArguments();
        // Returns -1 when there are no arguments or the key is missing. Callers treat any value of
        // zero or below as "no claim".
        return args != null ? args.getLong(BUNDLE_CLAIM_ID, -1) : -1;
    }

    @Override
    public void onAuthEsiaForClaimSuccess() {
        if (mInteractionListener != null) {
            mInteractionListener.onAuthEsiaForClaimSuccess();
        }
    }

    @Override
    public void onAuthEsiaForClaimNotConfirmed() {
        if (mInteractionListener != null) {
            mInteractionListener.onAuthEsiaForClaimNotConfirmed();
        }
    }

    @Override
    public void onAuthError() {
        // The toast is shown before the listener is told, so it still appears when the host closes
        // this screen in response.
        makeToastLongForClosedWindow(getString(R.string.reject_solution_auth_esia_error));

        if (mInteractionListener != null) {
            mInteractionListener.onAuthEsiaForClaimError();
        }
    }

    @Override
    public void showError(String error) {}

    /**
     * Watches navigation for the return URL that ends sign-in and for the SAML error page.
     */
    private class AuthEsiaForClaimWebViewClient extends WebViewClient {

        /**
         * String overload, used by older WebView versions; it applies the same test as the request
         * overload below.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            long idClaim = getClaimId();
            // Plain substring tests. For claim 42, a URL ending in "/42?after-esia" matches, so
            // the WebView hides and the presenter checks the binding. An id of 4 would also match
            // that URL, since "42" contains "4".
            if(idClaim > 0 && url.contains(String.valueOf(idClaim)) && url.contains("?after-esia")){
                if(webView != null){
                    webView.setVisibility(View.GONE);
                }

                if(presenter != null){
                    presenter.checkEsiaBindingToClaim();
                }

                // Returning true keeps the WebView from loading the return URL itself.
                return true;
            } else {

                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            long idClaim = getClaimId();
            // Same test as the String overload, reading the URL from the request after checking it
            // for null.
            if(idClaim > 0 && request.getUrl() != null && request.getUrl().toString().contains(String.valueOf(idClaim)) && request.getUrl().toString().contains("?after-esia")){
                if(webView != null){
                    webView.setVisibility(View.GONE);
                }

                if(presenter != null){
                    presenter.checkEsiaBindingToClaim();
                }

                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Exact string comparison: a URL with any extra query or a trailing slash does not
            // count as the error page.
            if (url.equals(ServerConfig.SAML_LOGIN_ERROR_REDIRECT)) {
                isRedirectError = true;
                if (webView != null) {
                    webView.setVisibility(View.GONE);
                }
                // Logs the inner HTML of the page's first pre element. The text arrives in
                // onConsoleMessage, where it is parsed while isRedirectError is set.
                view.loadUrl("javascript:console.log(document.body.getElementsByTagName('pre')[0].innerHTML);");
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            try {
                // The host is parsed from the fixed URI. A challenge from that host, or from any
                // name ending in "." plus it, gets the fixed credentials. For a host h, "x.h"
                // matches and "xh" does not, because the dot is required.
                URI uri = URI.create("https://portal.example/");
                String portalHost = uri.getHost();
                if(host != null && portalHost != null
                        && (host.equalsIgnoreCase(portalHost) || host.toLowerCase().endsWith("." + portalHost.toLowerCase()))){
                    handler.proceed("admin", "PASSWORD_PLACEHOLDER");
                }
                else{
                    // Any other host gets WebViewClient's default handling, which cancels the
                    // request.
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            }
            catch (Exception e){
                // If parsing or comparing fails, the challenge also gets the default handling.
                e.printStackTrace();
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }
    }

    /**
     * Drives the progress bar and receives the console output injected for the error page.
     */
    private class AuthEsiaForClaimWebChromeClient extends WebChromeClient{
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if(loadPageProgressBar != null) {
                // Example: while the bar is hidden, progress 0 leaves it hidden; 35 shows it at
                // 35; 100 sets 100 and then hides it again until the next load.
                if(newProgress > 0 && loadPageProgressBar.getVisibility() == View.GONE) {
                    loadPageProgressBar.setVisibility(View.VISIBLE);
                }

                loadPageProgressBar.setProgress(newProgress);

                if (newProgress >= 100) {
                    loadPageProgressBar.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage message) {
            String messageStr = message.message().trim();

            // matches() needs the whole trimmed message to start with {" and end with }, with a
            // quote and a colon between them, for example {"error":"x"}.
            if (isRedirectError && messageStr.matches("\\{\".*\":.*\\}")) {
                if(webView != null){
                    // The error page is replaced by a blank page before the presenter handles the
                    // parsed result.
                    webView.clearView();
                    webView.loadUrl("about:blank");
                }

                if(presenter != null) {
                    presenter.parseJson(messageStr);
                }
            }

            // Returning true marks every console message as handled, so none goes to the default
            // logging.
            return true;
        }
    }

    /**
     * Contract the host activity must implement; onAttach enforces it.
     */
    public interface OnFragmentInteractionListener {
        void onAuthEsiaForClaimSuccess();
        void onAuthEsiaForClaimError();
        void onAuthEsiaForClaimNotConfirmed();
    }
}
