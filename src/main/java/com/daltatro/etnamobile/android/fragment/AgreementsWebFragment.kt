/*
 * Shows an agreements page in a WebView and moves on to the main tabs screen once the page signals
 * that it is done. onCreateView takes the HTML template from the application configurator and
 * fills its placeholders with the session token, the app key, the theme and a sentinel URL.
 * requestData then loads the filled HTML, so it needs onCreateView to have run and onDestroyView
 * not yet. The page signals completion by navigating to the sentinel URL, which the inner WebView
 * client catches to start TabsSwipeActivity and finish the current activity.
 */
package com.daltatro.etnamobile.android.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.daltatro.etnamobile.android.ApplicationConfigurator
import com.daltatro.etnamobile.android.activity.TabsSwipeActivity
import com.daltatro.etnamobile.android.databinding.MainTabWebLayoutBinding
import com.daltatro.etnamobile.android.entities.enums.ResponseType
import com.daltatro.etnamobile.android.entities.enums.Theme
import com.daltatro.etnamobile.android.managers.AccountInfoStoreManager
import com.daltatro.etnamobile.android.managers.DataManager
import com.daltatro.etnamobile.android.utils.StyleUtil

import okhttp3.internal.immutableListOf

/**
 * Displays the WebView that shows the agreements page and opens the main screen once all agreements are signed or skipped.
 * @see BaseDataFragment
 */
class AgreementsWebFragment : BaseDataFragment(immutableListOf<ResponseType>()) {

    companion object {
        /**
         * Sentinel address that replaces %custom_url%; the WebView does not load it, because
         * shouldOverrideUrlLoading catches any URL that starts with it.
         */
        private const val finishedAgreementsUrl = "http://allagreementssignedorskipped"
    }

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: MainTabWebLayoutBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!
    /**
     * Template copied from the configurator, with its placeholders replaced in onCreateView;
     * requestData loads the result.
     */
    private var agreementsHTML: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MainTabWebLayoutBinding.inflate(inflater, container, false)

        val webView = binding.incWebView.webInfoPlaceHolder
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = AgreementsWebViewClient()
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.setAppCacheEnabled(true)
        webSettings.domStorageEnabled = true
        val dataManager = DataManager.getInstance()
        val applicationConfigurator: ApplicationConfigurator = dataManager.applicationConfigurator
        // Missing HTML fails at once with a RuntimeException instead of leaving an empty page.
        if (applicationConfigurator.agreementsHTML == null) {
            throw RuntimeException("agreementsHTML is null")
        }
        agreementsHTML = applicationConfigurator.agreementsHTML

        val data = dataManager.getmSessionData()
        if (agreementsHTML != null) {
            // Removes the "Bearer " prefix so only the raw token goes into the page, e.g. "Bearer
            // abc123" becomes "abc123"; replace removes every occurrence, not only a leading one.
            val token = data.webApiToken.replace("Bearer ", "")
            val theme = AccountInfoStoreManager.getUserSettings().theme
            // Each replace swaps every occurrence of its placeholder, and a placeholder missing
            // from the template leaves the text unchanged.
            agreementsHTML = agreementsHTML!!.replace("%token%", token)
            agreementsHTML = agreementsHTML!!.replace("%APP_KEY%", AccountInfoStoreManager.getEtAppKey())
            agreementsHTML = agreementsHTML!!.replace("%THEME%", if(Theme.isDarkTheme(theme)) "Dark" else "Light")
            // Gives the page the sentinel URL to navigate to when it is done, which
            // AgreementsWebViewClient then catches.
            agreementsHTML = agreementsHTML!!.replace("%custom_url%", finishedAgreementsUrl)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed while the binding is still set, because the binding getter
        // throws once _binding is null.
        binding.incWebView.webInfoPlaceHolder.destroy()
        _binding = null
    }

    override fun onRequestDataAsync() {
        /* Do nothing */
    }

    override fun requestData() {
        // Shows the progress view; the WebView client collapses it again in onPageFinished or
        // onReceivedError.
        StyleUtil.expandCollapseView(binding.pageProgress, true)
        val webView = binding.incWebView.webInfoPlaceHolder
        // The HTML is passed as Base64 with the "base64" encoding so that characters such as '#'
        // or '%' in the markup are not treated as URL syntax by loadData.
        webView.loadData(Base64.encodeToString(agreementsHTML?.toByteArray(), Base64.DEFAULT), "text/html; charset=utf-8", "base64")
    }

    override fun onSubscribeToQuotesAsync() {
        /* Do nothing */
    }

    override fun onUnsubscribeFromQuotesAsync() {
        /* Do nothing */
    }

    /**
     * Hides the progress view when loading ends, opens the main screen on the agreements-finished URL
     * and informs the user about SSL errors.
     * @see WebViewClient
     */
    private inner class AgreementsWebViewClient: WebViewClient() {
        /**
         * Collapses the progress view on a load error so that it does not stay visible.
         */
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            StyleUtil.expandCollapseView(binding.pageProgress, false)
        }

        override fun onPageFinished(view: WebView, url: String) {
            StyleUtil.expandCollapseView(binding.pageProgress, false)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Prefix match, so the completion URL still triggers even with a path or query added;
            // returning true stops the WebView from loading the sentinel host.
            if (url.startsWith(finishedAgreementsUrl)) {
                val mainIntent = Intent(activity, TabsSwipeActivity::class.java)
                startActivity(mainIntent)
                // Finishing the activity means Back from the main screen does not return to the
                // agreements page.
                activity?.finish()
                return true
            }
            // Any other URL is left to the WebView to load as usual.
            return false
        }

        /**
         * Cancels loading on an SSL error and informs the user.
         * @see WebViewClient
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            val builder = AlertDialog.Builder(activity)
            val alertDialog: AlertDialog = builder.create()
            var message = "SSL Certificate error."
            // Unlisted error codes keep the generic text; e.g. SSL_EXPIRED gives "The certificate
            // has expired. The page cannot be loaded."
            when (error.primaryError) {
                SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."
                SslError.SSL_EXPIRED -> message = "The certificate has expired."
                SslError.SSL_IDMISMATCH -> message = "The certificate Hostname mismatch."
                SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid."
            }
            message += " The page cannot be loaded."

            alertDialog.setTitle("SSL Certificate Error")
            alertDialog.setMessage(message)
            // Both buttons cancel the handler, so the load is refused whichever button the user
            // picks.
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK") { _, _ -> handler.cancel() }
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel") { _, _ -> handler.cancel() }
            alertDialog.show()
        }
    }
}
