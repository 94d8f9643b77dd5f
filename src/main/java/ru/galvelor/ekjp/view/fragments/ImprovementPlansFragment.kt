/*
 * Shows the improvement plans web page in a WebView inside a pull-to-refresh layout, with a
 * progress bar and a toolbar whose navigation icon follows the WebView history. onViewCreated
 * configures the WebView and loads the server URL. The inner WebViewClient keeps link navigation
 * inside the same WebView and updates the toolbar when history changes. The WebChromeClient drives
 * the progress bar and ends the refresh spinner at 100. The binding exists only between
 * onCreateView and onDestroyView, so web callbacks, which may arrive later, check _binding first.
 */
package ru.galvelor.ekjp.view.fragments

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.galvelor.ekjp.R
import ru.galvelor.ekjp.databinding.FragmentImprovementPlansBinding
import ru.galvelor.ekjp.presenter.ImprovementPlansPresenter
import ru.galvelor.ekjp.presenter.base.BasePresenter
import ru.galvelor.ekjp.utils.ServerConfig
import ru.galvelor.ekjp.view.activities.MainActivity
import ru.galvelor.ekjp.view.activities.base.BaseActivity
import ru.galvelor.ekjp.view.fragments.base.BaseFragment

class ImprovementPlansFragment : BaseFragment(), ImprovementPlansView, SwipeRefreshLayout.OnRefreshListener {

    private var _binding: FragmentImprovementPlansBinding? = null
    /**
     * Valid only while the view exists; it throws after onDestroyView, which is why the web
     * callbacks read _binding instead.
     */
    private val binding get() = _binding!!
    private lateinit var presenter: ImprovementPlansPresenter
    private val PARAMETER_WEBVIEW_ADAPTIVE = "webview=1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, so it outlives view recreation, unlike the binding.
        presenter = ImprovementPlansPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentImprovementPlansBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = context
        context?.let {
            binding.loadPageProgressBar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_accent))
            binding.loadPageProgressBar.indeterminateTintMode = PorterDuff.Mode.SRC_ATOP
        }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_accent)
        binding.toolbar.title = "Планы Благоустройства"
        (activity as BaseActivity).setupToolbar(binding.toolbar)
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        val settings = binding.webview.settings
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            allowContentAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
            defaultTextEncodingName = "utf-8"
            saveFormData = true
        }
        binding.webview.webViewClient = ImprovementPlansWebViewClient()
        binding.webview.webChromeClient = ImprovementPlansWebChromeClient()
        binding.webview.loadUrl(ServerConfig.IMPROVEMENTS_PLANS_URL)
        // Runs right after loadUrl starts the load, when this new WebView has no back history yet,
        // so the toolbar starts with the home button; later changes arrive through
        // doUpdateVisitedHistory.
        checkHistoryWebView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, callbacks from the WebView find null and skip their work.
        _binding = null
    }

    override fun onRefresh() {
        // The spinner started by the swipe is stopped by the chrome client once progress reaches
        // 100.
        binding.webview.reload()
    }

    override fun getPresenter(): BasePresenter {
        return presenter
    }

    override fun getParentView(): View {
        return binding.root
    }

    override fun showError(error: String?) {
        context?.let {
            Toast.makeText(context, error, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Steps one page back and returns true, so the host consumes the press; with no web history,
     * the base decision applies.
     */
    override fun isInterceptBackPressed(): Boolean {
        return if (binding.webview.canGoBack()) {
            binding.webview.goBack()
            return true
        } else {
            return super.isInterceptBackPressed()
        }
    }

    private fun checkHistoryWebView() {
        binding.webview
        // Needs a MainActivity host, a narrower type than the BaseActivity cast in onViewCreated.
        val activity = activity as MainActivity
        if (binding.webview.canGoBack()) {
            activity.updateToolbarWithBackButton()
        } else {
            activity.updateToolbarWithHomeButton()
        }
    }

    inner class ImprovementPlansWebViewClient : WebViewClient() {

        /**
         * Loads each requested URL into this same WebView and returns true, so the default
         * handling is skipped; if building or loading the URL throws, the superclass decision is
         * returned.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            var url: String?
            try {
                url = request?.url.toString()
                view?.loadUrl(url)
            } catch (e: Exception) {
                return super.shouldOverrideUrlLoading(view, request)
            }
            return true
        }

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
            // A reload leaves back history unchanged, so it skips the toolbar update; the null
            // check avoids the throwing accessor once the view is gone.
            if(!isReload && _binding != null)
                checkHistoryWebView()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Expands the app bar with animation at every page start, so the toolbar is shown
            // again after scrolling it away.
            _binding?.appBarLayout?.setExpanded(true, true)
        }
    }

    inner class ImprovementPlansWebChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            val binding = _binding ?: return

            binding.loadPageProgressBar.let {
                // Example: a reload after a finished load reports 10, which shows the hidden bar
                // again; a later 100 hides it and stops the swipe spinner. A value of 0 leaves a
                // hidden bar hidden.
                if (newProgress > 0 && it.visibility == View.GONE) {
                    it.visibility = View.VISIBLE
                }
                it.progress = newProgress
                if (newProgress >= 100) {
                    it.visibility = View.GONE
                }
                if ((newProgress >= 100) && (binding.swipeRefreshLayout != null)) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }
        }
    }
}
