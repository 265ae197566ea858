package com.daltatro.etnamobile.android

import android.content.Context

import com.daltatro.etnamobile.android.utils.TrustCertificateUtil

import java.net.HttpURLConnection

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

import org.springframework.http.client.SimpleClientHttpRequestFactory

/**
 * An extension of [SimpleClientHttpRequestFactory] which is also aware of SSL Certificates.
 *
 */
class TrustedCertificateClientHttpRequestFactory(val context: Context?) :
    SimpleClientHttpRequestFactory() {

    /**
     * Built on the first connection made with a non-null context, then reused for every later
     * connection.
     */
    var sslContext: SSLContext? = null

    private fun prepareSslContext(connection: HttpURLConnection) {
        // Only called from prepareConnection after it has checked that context is not null.
        val trusts = TrustCertificateUtil.getTrustManagersExtendedCertificateAuthority(context!!)
        sslContext = TrustCertificateUtil.getSslContextFromTrustManagerArray(trusts)

        if (connection is HttpsURLConnection) {
            // Associate socket factory with the connection for subsequent SSLSocket creation
            connection.sslSocketFactory = sslContext?.socketFactory
        }
    }

    override fun prepareConnection(connection: HttpURLConnection, httpMethod: String) {
        // Without a context, sslContext stays null and connections keep their default socket
        // factory.
        if (sslContext == null && context != null) {
            prepareSslContext(connection)
        }
        // Later HTTPS connections get the cached context's factory; plain HTTP connections are
        // left unchanged.
        if (sslContext != null && connection is HttpsURLConnection) {
            // Associate socket factory with the connection for subsequent SSLSocket creation
            connection.sslSocketFactory = sslContext?.socketFactory
        }
        super.prepareConnection(connection, httpMethod)
    }
}
