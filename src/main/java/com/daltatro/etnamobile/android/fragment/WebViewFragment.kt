/*
 * Hosts a WebView that loads one URL passed in the fragment arguments, and offers a menu action to
 * reopen that URL in an outside app. The URL is read in onCreate, then checked and loaded in
 * onViewCreated; if the check fails, the activity is closed instead. A private WebViewClient hides
 * the page progress view when loading finishes or fails, and shows SSL errors in an alert dialog.
 * The view binding is only valid between onCreateView and onDestroyView.
 */
package com.daltatro.etnamobile.android.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.daltatro.etnamobile.android.R
import com.daltatro.etnamobile.android.databinding.WebViewDefaultFragmentBinding
import com.daltatro.etnamobile.android.entities.responses.Response
import com.daltatro.etnamobile.android.utils.StyleUtil

class WebViewFragment : BaseFragment(emptyList()) {

    private var _binding: WebViewDefaultFragmentBinding? = null
    private val binding get() = _binding!!

    private lateinit var webFragmentUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string, which checkURLValid rejects as blank, so the
        // activity finishes instead of loading anything.
        webFragmentUrl = arguments?.getString(URL) ?: ""
        // Without this flag the fragment's menu callbacks below are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WebViewDefaultFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.apply {
            webChromeClient = WebChromeClient()
            webViewClient = DefaultWebViewClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // JavaScript and DOM storage are enabled before loadUrl, so the first page load
            // already has them.
            if (checkURLValid(webFragmentUrl)) {
                loadUrl(webFragmentUrl)
            } else {
                logEFL("url=$webFragmentUrl is not valid")
                activity?.finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed before the binding field is cleared, because the binding getter
        // throws once the field is null.
        binding.webView.destroy()
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.open_in_browser_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_share -> {
                val webpage: Uri = Uri.parse(webFragmentUrl)
                // ACTION_VIEW lets any app that can show the URL be picked from the chooser.
                // Returning true marks the item as handled, and other items return false so
                // default handling still runs.
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                startActivity(Intent.createChooser(intent, "Browser"))
                true
            }
            else -> false
        }
    }

    private fun checkURLValid(url: String?): Boolean {
        // Null, empty or whitespace-only input is rejected before the pattern is tried.
        if (url.isNullOrBlank()) return false
        val p = Patterns.WEB_URL
        val m = p.matcher(url)
        // matches requires the whole string to fit WEB_URL, so a valid URL with other text around
        // it still fails.
        return m.matches()
    }

    override fun onMessageOk(response: Response<*>) {

    }

    /**
     * Inner so the callbacks can reach the fragment's binding and activity.
     */
    private inner class DefaultWebViewClient : WebViewClient() {
        override fun onReceivedError(
            view: WebView, errorCode: Int,
            description: String, failingUrl: String
        ) {
            StyleUtil.expandCollapseView(binding.pageProgress, false)
            Toast.makeText(activity, description, Toast.LENGTH_SHORT).show()
        }

        override fun onPageFinished(view: WebView, url: String) {
            StyleUtil.expandCollapseView(binding.pageProgress, false)
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // The superclass handles the error first, and the dialog then explains which check
            // failed. Any primary error not listed below keeps the generic message.
            super.onReceivedSslError(view, handler, error)
            val builder = AlertDialog.Builder(activity).create()
            var msg = "SSL Certificate error."
            when (error.primaryError) {
                SslError.SSL_UNTRUSTED -> msg =
                    "The certificate authority is not trusted."
                SslError.SSL_EXPIRED -> msg =
                    "The certificate has expired."
                SslError.SSL_IDMISMATCH -> msg =
                    "The certificate Hostname mismatch."
                SslError.SSL_NOTYETVALID -> msg =
                    "The certificate is not yet valid."
            }
            builder.setTitle("SSL Certificate Error")
            builder.setMessage(msg)
            builder.setButton(AlertDialog.BUTTON_POSITIVE, "OK") { _, _ -> }
            builder.show()
        }
    }

    companion object {
        const val URL = "WEB_URL"
    }
}
