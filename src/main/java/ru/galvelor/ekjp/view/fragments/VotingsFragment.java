/*
 * Shows the votings web site inside an embedded WebView and adapts it to the app. Before the first
 * load it replaces the WebView's cookies with those the OkHttp cookie jar holds for the voting
 * home URL, then loads that URL. The inner WebViewClient adds the webview=1 query parameter to
 * each navigated URL and sets pull-to-refresh and the toolbar's back or home button from the page
 * URL and history. The inner WebChromeClient drives the progress bar, ends the refresh spinner and
 * sends page file pickers to the app's camera screen, whose result comes back through
 * onActivityResult. Back presses step through the WebView history first.
 */
package ru.galvelor.ekjp.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.PhoneMultimedia;
import ru.galvelor.ekjp.model.network.api.ApiModule;
import ru.galvelor.ekjp.presenter.VotingsPresenter;
import ru.galvelor.ekjp.presenter.base.BasePresenter;
import ru.galvelor.ekjp.utils.DobrodelPersistentCookieJar;
import ru.galvelor.ekjp.utils.ServerConfig;
import ru.galvelor.ekjp.view.activities.CameraActivity;
import ru.galvelor.ekjp.view.activities.MainActivity;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.base.BaseFragment;
import ru.galvelor.ekjp.view.views.NestedWebView;

public class VotingsFragment extends BaseFragment implements VotingsView, SwipeRefreshLayout.OnRefreshListener {

    private VotingsPresenter presenter;
    private View view;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.webView) NestedWebView webView;
    @BindView(R.id.loadPageProgressBar) ProgressBar loadPageProgressBar;
    @BindView(R.id.appBarLayout) AppBarLayout appBarLayout;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    private ValueCallback<Uri[]> webViewFilePathCallback;

    private static final String PARAMETER_WEBVIEW_ADAPTIVE = "webview=1";
    private static final int REQUEST_CODE_CAMERA = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created once per fragment instance, before any view exists, so
        // getPresenter never returns null once the view lifecycle starts.
        presenter = new VotingsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept for getParentView; the bound views are released by the
        // unbinder, which sets each of them to null.
        view = inflater.inflate(R.layout.fragment_votings, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        if (context != null) {
            // On Lollipop and later the accent colour is applied as a tint list; older versions
            // get a colour filter on the progress drawable instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                loadPageProgressBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_accent)));
                loadPageProgressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
            } else {
                Drawable mDrawable = loadPageProgressBar.getProgressDrawable();
                mDrawable.setColorFilter(ContextCompat.getColor(context, R.color.color_accent), PorterDuff.Mode.SRC_ATOP);
            }
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.color_accent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar.setTitle(R.string.votings_title);
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setupToolbar(toolbar);
        }

        // Pull-to-refresh calls onRefresh, and the spinner is stopped later by onProgressChanged
        // once progress reaches 100.
        swipeRefreshLayout.setOnRefreshListener(this);

        // Becomes true only when the home URL is loaded from the async cookie callback, so the
        // direct load further down is skipped and the page is never loaded twice.
        boolean loadAfterCookies = false;
        HttpUrl url = HttpUrl.parse(ServerConfig.VOTING_HOME_URL);
        if (url != null) {
            // Cookies are read from the OkHttp jar before the WebView store is wiped, so the API
            // session can be carried into the web page.
            final List<Cookie> cookies = ApiModule.getCookieJar().loadForRequest(url);
            // From API 22 cookie removal is asynchronous, so the jar cookies are copied and the
            // home URL loaded only inside the completion callback; otherwise the page could start
            // before its cookies exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                loadAfterCookies = true;
                CookieManager.getInstance().flush();
                CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean value) {
                        DobrodelPersistentCookieJar.setWebViewCookies(ServerConfig.VOTING_HOME_URL, cookies);
                        // The callback can run after the view is gone, when unbinding has set
                        // webView to null, hence the check.
                        if (webView != null) webView.loadUrl(ServerConfig.VOTING_HOME_URL);
                    }
                });
            } else {
                // Before API 22 removal goes through the synchronous CookieSyncManager path, so
                // cookies are set right away and the load happens at the end of this method. If
                // the home URL does not parse, neither branch runs and the page loads with no
                // cookie changes.
                CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(getContext());
                cookieSyncMngr.startSync();

                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieSyncMngr.stopSync();
                DobrodelPersistentCookieJar.setWebViewCookies(ServerConfig.VOTING_HOME_URL, cookies);
            }
        }

                /*
                Включаем первоначально JavaScript
             */
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);

        // Content and file access let the page reach the file Uris that the camera screen hands
        // back through the file chooser.
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);

        // Overview mode with a wide viewport fits pages to the screen width; pinch zoom stays on
        // while the on-screen zoom buttons are hidden.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);

        webView.getSettings().setDefaultTextEncodingName("utf-8");

        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setSavePassword(true);
        webView.setWebViewClient(new VotingsWebViewClient());
        webView.setWebChromeClient(new VotingsWebChromeClient());

        if (!loadAfterCookies) webView.loadUrl(ServerConfig.VOTING_HOME_URL);

        // Sets the toolbar button for the first time; after that, doUpdateVisitedHistory keeps it
        // current.
        checkHistoryWebView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request started by openFileChooserImpl is handled here.
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<PhoneMultimedia> multimedia = data.getParcelableArrayListExtra("RESULT_MULTIMEDIA");
                Uri[] results = null;
                // Each media item's URI string is treated as a file path and turned into a file
                // Uri, so two items give a two-element array. With no list in the extras the
                // callback gets null.
                if (multimedia != null) {
                    results = new Uri[multimedia.size()];
                    for (int i = 0; i < multimedia.size(); i++) {
                        File file = new File(multimedia.get(i).getMediaUri());
                        results[i] = Uri.fromFile(file);
                    }
                }
                if (webViewFilePathCallback != null) {
                    webViewFilePathCallback.onReceiveValue(results);
                    // The callback is cleared after one delivery so a stale chooser can never
                    // receive a later result.
                    webViewFilePathCallback = null;
                }
            } else {
                if (webViewFilePathCallback != null) {
                    // Passing null tells the WebView the file chooser was cancelled.
                    webViewFilePathCallback.onReceiveValue(null);
                    webViewFilePathCallback = null;
                }
            }
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (webView != null) {
            // Restores the WebView back/forward list saved in onSaveInstanceState.
            webView.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (webView != null) {
            // The WebView history is written into the same bundle before the superclass saves its
            // state.
            webView.saveState(outState);
        }
        super.onSaveInstanceState(outState);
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
    public boolean isInterceptBackPressed() {
        // Back first steps back in page history; only when there is nothing to go back to is the
        // decision passed to the base fragment.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.isInterceptBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        if (webView != null) {
            // Any load in progress is stopped before a new one starts, so the refresh replaces it.
            webView.stopLoading();
            String currentUrl = webView.getUrl();
            // The test is whether the home URL contains the current URL as a substring, for
            // example when the current page is the home page itself. In that case the current URL
            // is loaded again with the webview parameter added; every other page is simply
            // reloaded.
            if (ServerConfig.VOTING_HOME_URL.contains(currentUrl)) {
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                String adaptiveUrl = getAdaptiveUrl(currentUrl);
                webView.loadUrl(adaptiveUrl);
            } else {
                webView.reload();
            }
        } else {
            // With no WebView nothing will load, so the spinner is stopped here because
            // onProgressChanged will never do it.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /*
            Проверяем наличие в полученном URL соответствующего API WebView GET параметра и
        при его обутствии, добавляем его. А также при необходимости добавляется символ «?» или «&».
     */
    private String getAdaptiveUrl(String newUrl) {
        // Null, empty or already-adapted URLs are returned unchanged. For example "/polls" becomes
        // "/polls?webview=1" and "/polls?page=2" becomes "/polls?page=2&webview=1". The check is a
        // plain substring test, so the text anywhere in the URL counts as present.
        if (!TextUtils.isEmpty(newUrl) && !newUrl.contains(PARAMETER_WEBVIEW_ADAPTIVE)) {
            if (newUrl.contains("?")) {
                newUrl += "&" + PARAMETER_WEBVIEW_ADAPTIVE;
            } else {
                newUrl += "?" + PARAMETER_WEBVIEW_ADAPTIVE;
            }
        }
        return newUrl;
    }

    /*
        Проверяем историю веб страницы, есть ли в ней ссылка на предыдущую страницу, если да, то меняем главную кнопку
    на стрелку возврата назад, иначе - на кнопку Home.
 */
    private void checkHistoryWebView() {
        if (webView != null) {
            // The host activity is cast to MainActivity, so this fragment must be shown inside
            // that activity; the button is changed only when it has a support action bar.
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null && activity.getSupportActionBar() != null) {
                if (webView.canGoBack()) {
                    activity.updateToolbarWithBackButton();
                } else {
                    activity.updateToolbarWithHomeButton();
                }
            }
        }
    }

    /**
     * Sets how page navigation is rewritten and how the app bar and pull-to-refresh react to each
     * page.
     */
    private class VotingsWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (appBarLayout != null) {
                // Each new page re-expands the app bar, with animation, in case scrolling had
                // collapsed it.
                appBarLayout.setExpanded(true, true);
            }

            if (swipeRefreshLayout != null) {
                // Pull-to-refresh is turned off for any URL containing "/map" and back on for all
                // others. The same test runs again when the page finishes, so the final state
                // follows the finished page's URL.
                if (url.contains("/map")) {
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    swipeRefreshLayout.setEnabled(true);
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //если урл содержит параметр API Web View, то продолжаем загрузку
            if (url.contains(PARAMETER_WEBVIEW_ADAPTIVE)) {
                // A URL that already has the parameter gets default handling, so a rewritten URL
                // is not rewritten a second time.
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                //если же параметр отсутствует, добавляем к текущему адресу в зависимости от местоположения ? или & (вопросительный знак или амперсанд).
                String adaptiveUrl = getAdaptiveUrl(url);
                // The original navigation is cancelled by returning true, and the adapted URL is
                // loaded in its place.
                view.loadUrl(adaptiveUrl);
                return true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
            String url;
            try {
                url = webResourceRequest.getUrl().toString();
                //если урл содержит параметр API Web View, то продолжаем загрузку
                if (url.contains(PARAMETER_WEBVIEW_ADAPTIVE)) {
                    return super.shouldOverrideUrlLoading(view, webResourceRequest);
                } else {
                    //если же параметр отсутствует, добавляем к текущему адресу в зависимости от местоположения ? или & (вопросительный знак или амперсанд).
                    String adaptiveUrl = getAdaptiveUrl(url);
                    view.loadUrl(adaptiveUrl);
                    return true;
                }
            } catch (Exception exc) {
                return super.shouldOverrideUrlLoading(view, webResourceRequest);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (swipeRefreshLayout != null) {
                if (url.contains("/map")) {
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    swipeRefreshLayout.setEnabled(true);
                }
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // Reloads do not change history depth, so the toolbar button is updated only on real
            // navigation.
            if (!isReload) {
                checkHistoryWebView();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default implementation cancels the load
            super.onReceivedSslError(view, handler, error);
        }
        
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            try {
                URI primaryServerUrl = URI.create("https://vmeste.galvelor.ru/");
                // For a request from the host of one fixed server address it proceeds with fixed
                // credentials; any other host, or a failure while checking, gets the default
                // handling.
                if (host != null && host.equalsIgnoreCase(primaryServerUrl.getHost())) {
                    String userName = "admin";
                    String password = "PASSWORD_PLACEHOLDER";
                    handler.proceed(userName, password);
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            } catch (Exception e) {
                e.printStackTrace();
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }
    }

    private class VotingsWebChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            openFileChooserImpl(filePathCallback);
            return true;
        }

        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (loadPageProgressBar != null) {
                // The bar is shown again as soon as a new load reports progress after an earlier
                // load hid it.
                if (newProgress > 0 && loadPageProgressBar.getVisibility() == View.GONE) {
                    loadPageProgressBar.setVisibility(View.VISIBLE);
                }
                loadPageProgressBar.setProgress(newProgress);
                // At 100 the bar is hidden until the next load starts.
                if (newProgress >= 100) {
                    loadPageProgressBar.setVisibility(View.GONE);
                }
            }

            if (newProgress >= 100) {
                if (swipeRefreshLayout != null) {
                    // Full progress also ends a pull-to-refresh that onRefresh started.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }
    }

    private void openFileChooserImpl(ValueCallback<Uri[]> uploadFile) {
        // The callback is kept until onActivityResult hands the selected files back to the page.
        webViewFilePathCallback = uploadFile;
        Intent intent = new Intent(getContext(), CameraActivity.class);
        // The camera screen is opened in photo-only mode under the request code that
        // onActivityResult checks.
        intent.putExtra("ACTION_CAMERA_MODE", CameraActivity.CAMERA_MODE_PHOTO_ONLY);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }
}
