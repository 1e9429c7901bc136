/*
 * Hosts a WebView that opens the URL held by BrowserViewModel and shows a progress bar while a
 * page loads. Links are not handed off: each one is loaded back into the same WebView.
 * onContentReady attaches both clients and the settings before the first loadUrl. It then collects
 * the view model's event flow, and an Idle event navigates by deep link to the browser
 * destination, just as a back press from the activity does.
 */
package com.ellanex.dev.plantidentify.ui.browser

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.browser.BrowserFragmentBase
import app.extensions.gone
import app.extensions.visible as visibility
import app.ui.binding.BrowserBindingBase
import com.ellanex.dev.plantidentify.R
import kotlinx.coroutines.flow.collect

@SuppressLint("SetJavaScriptEnabled")
class BrowserFragment : BrowserFragmentBase<BrowserBindingBase>() {

    companion object {
        const val initialIndex = 0
    }

    private val viewModel: BrowserViewModel by viewModels()
    override fun getStatusBarColor(): Int = Color.WHITE
    override fun isLightStatusBars(): Boolean = false

    override fun onBackPressedFromActivity() {
        navigateToDeepLink(R.id.browserFragment)
    }

    override fun getLayoutId(): Int = R.layout.fragment_browser

    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress runs from 0 to 100, and the bar hides from 99 upward. A value of 98 shows
            // it, while 99 or 100 hides it.
            if (newProgress < 99) {
                (binding as BrowserBindingBase).progressBar.visibility();
            } else (binding as BrowserBindingBase).progressBar.gone()

        }
    }
    private val viewClient: WebViewClient = object : WebViewClient() {
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Hides the bar on every reported error, whatever the progress value, so an error
            // callback always leaves the bar gone.
            super.onReceivedError(view, request, error)
            (binding as BrowserBindingBase).progressBar.gone()
        }

        // Loads the target in this same WebView and returns true to mark the navigation as
        // handled. A null request or URL falls back to the fixed main-page address.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.url?.toString() ?: "https://en.wikipedia.org/wiki/Main_Page")
            return true
        }

        // The older String-based overload, which API levels below 24 call instead. It keeps the
        // same in-place loading and the same fallback.
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            view?.loadUrl(url ?: "https://en.wikipedia.org/wiki/Main_Page")
            return true
        }
    }

    override fun onContentReady() {
        (binding as BrowserBindingBase).viewModel = viewModel
        (binding as BrowserBindingBase).webView.apply {
            // The clients and JavaScript are set before loadUrl so that the first page's progress
            // and link handling already pass through them.
            webChromeClient = chromeClient
            webViewClient = viewClient
            settings.javaScriptEnabled = true
            // safeBrowsingEnabled only exists from API 26, hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                settings.safeBrowsingEnabled = true
            }
            loadUrl(viewModel.url)
        }

        // Collection is suspended while the view is below STARTED and ends with the view's
        // lifecycle. A collector from a destroyed view cannot navigate.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is BrowserViewModel.Event.Idle -> navigateToDeepLink(R.id.browserFragment)
                }
            }
        }

    }
}
