/*
 * Builds TLS trust from two CA certificates bundled in the app's assets.
 * getTrustManagersExtendedCertificateAuthority parses each asset as an X.509 certificate, stores
 * them in a new in-memory KeyStore and returns the TrustManagers a TrustManagerFactory creates
 * from it. The SSLContext helpers then initialise a TLS context with those managers. Trust
 * managers built this way accept only these CAs, not the system store.
 */
package com.daltatro.etnamobile.android.utils

import android.content.Context
import android.util.Log
import java.io.BufferedInputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import kotlin.jvm.JvmStatic

object TrustCertificateUtil {

    /**
     * Asset paths in load order; the keystore aliases follow this order.
     */
    private val certPaths = arrayOf(
        "certificates/USERTrustRSACA.crt", // Primary
        "certificates/Thawte_RSA_CA_2018.crt") // Secondary

    @JvmStatic
    fun getTrustManagersExtendedCertificateAuthority(context: Context):  Array<TrustManager> {
        val assets = context.assets

        val cf = CertificateFactory.getInstance("X.509")
        val caList = mutableListOf<X509Certificate>()

        for(path in certPaths) {
            // A missing asset makes open throw IOException, and a malformed file makes
            // generateCertificate throw CertificateException; neither is caught, so the whole call
            // fails.
            val caInputs = assets.open(path)
            val ca = BufferedInputStream(caInputs).use {
                cf.generateCertificate(it) as X509Certificate
            }
            caList.add(ca)

            Log.d("TrustCertFactory", "accepted ca=${ca.subjectDN}")
        }

        // Create a KeyStore containing our trusted CAs
        val keyStoreType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(keyStoreType).apply {
            // load(null, null) initialises an empty keystore, which must happen before any entry
            // is set.
            load(null, null)
            var i = 1
            for(ca in caList) {
                // i++ yields the value before the increment, so the two entries get the aliases
                // ca1 and ca2.
                this.setCertificateEntry("ca${i++}", ca)
            }
        }

        // Create a TrustManager that trusts the CAs in our KeyStore
        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
        tmf.init(keyStore)

        return tmf.trustManagers
    }


    @JvmStatic
    fun getSslContextFromTrustManager(tm: TrustManager): SSLContext {
        return getSslContextFromTrustManagerArray(arrayOf(tm))
    }

    @JvmStatic
    fun getSslContextFromTrustManagerArray(tma: Array<TrustManager>?): SSLContext {

        val tlsVersion = SSLContext.getInstance("TLS")

        // Null key managers and a null SecureRandom let the provider choose its defaults; a null
        // tma likewise falls back to the platform's default trust managers.
        tlsVersion.init(null, tma, null)
        return tlsVersion
    }

}
