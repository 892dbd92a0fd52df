/*
 * Delegates proxy choice and failure reports to the system default ProxySelector, falling back to
 * a direct connection when that default throws.
 */
package com.vungle.ads.internal.network

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

class FallbackProxySelector : ProxySelector() {

    override fun select(uri: URI?): List<Proxy> {
        return try {
            getDefault().select(uri)
        } catch (e: Exception) {
            // Any exception while getting or querying the default yields a direct connection
            // instead of an error.
            listOf(Proxy.NO_PROXY)
        }

    }

    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
        try {
            getDefault().connectFailed(uri, sa, ioe)
        } catch (e: Exception) {
            // no-op
        }
    }
}
