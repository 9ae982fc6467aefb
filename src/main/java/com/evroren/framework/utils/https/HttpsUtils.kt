/*
 * Loads each certificate stream into an in-memory trust store and builds an X509 trust manager
 * from it. When a BKS stream is given, it also builds key managers from that client keystore. A
 * TLS context is then initialised with both. The result carries the socket factory and its
 * matching trust manager together.
 */
package com.evroren.framework.utils.https

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Builds an SSL socket factory that trusts the given certificates, with an optional BKS client key.
 */
object HttpsUtils {

    class SSLParams(val sSLSocketFactory: SSLSocketFactory, val trustManager: X509TrustManager)

    fun getSslSocketFactory(certificates: Array<InputStream>, bksFile: InputStream?, password: String?): SSLParams {
        val trustStore = KeyStore.getInstance(KeyStore.getDefaultType())
        /**
         * Loading with null creates an empty store instead of reading one from a stream.
         */
        trustStore.load(null, null)
        val factory = CertificateFactory.getInstance("X.509")
        /**
         * Entries are named cert0, cert1 and so on in stream order; each stream is closed after
         * parsing, even when parsing throws.
         */
        certificates.forEachIndexed { i, stream ->
            stream.use { trustStore.setCertificateEntry("cert$i", factory.generateCertificate(it)) }
        }
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(trustStore)
        /**
         * Throws if the factory yields no X509 trust manager.
         */
        val trustManager = tmf.trustManagers.filterIsInstance<X509TrustManager>().first()

        /**
         * Without a BKS stream, keyManagers is null and the context has no client key to present.
         * The stream is closed after loading, and the same password opens both the store and its
         * keys.
         */
        val keyManagers = bksFile?.use {
            val keyStore = KeyStore.getInstance("BKS")
            keyStore.load(it, password?.toCharArray())
            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            kmf.init(keyStore, password?.toCharArray())
            kmf.keyManagers
        }

        val sslContext = SSLContext.getInstance("TLS")
        /**
         * A null random source makes the context use the default SecureRandom.
         */
        sslContext.init(keyManagers, arrayOf(trustManager), null)
        return SSLParams(sslContext.socketFactory, trustManager)
    }
}
