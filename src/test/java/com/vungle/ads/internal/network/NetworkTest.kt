/*
 * Tests expect FallbackProxySelector to build an HTTP proxy from the http.proxyHost property, to
 * return NO_PROXY for a null URI and to pass failures to the default ProxySelector, and expect
 * JsonSettings to tolerate unknown keys and omit nulls.
 */
package com.vungle.ads.internal.network

import java.io.IOException
import java.net.*
import kotlin.test.*
import kotlinx.serialization.*
import kotlinx.serialization.json.Json

@Serializable
data class Ad(val id: Int, val tag: String?, val size: Int = 1)

class NetworkTest {
    val uri = URI("http://example.com/")

    @Test
    fun select() {
        System.setProperty("http.proxyHost", "localhost")
        // No http.proxyPort is set, so port 80 is the expected fallback.
        val address = InetSocketAddress.createUnresolved("localhost", 80)
        val proxies = FallbackProxySelector().select(uri)
        // Cleared before asserting, so a failed assertion cannot leave the property set for later
        // tests.
        System.clearProperty("http.proxyHost")
        assertEquals(listOf(Proxy(Proxy.Type.HTTP, address)), proxies)
        assertEquals(listOf(Proxy.NO_PROXY), FallbackProxySelector().select(null))
    }

    @Test
    fun connectFailed() {
        // All-null arguments must not throw.
        FallbackProxySelector().connectFailed(null, null, null)
        val default = ProxySelector.getDefault()
        var seen: URI? = null
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI?) = listOf<Proxy>()
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) { seen = uri }
        })
        FallbackProxySelector().connectFailed(uri, null, null)
        // The global default is restored before asserting.
        ProxySelector.setDefault(default)
        assertEquals(uri, seen)
    }

    @Test
    fun jsonSettings() {
        val json = Json(builderAction = JsonSettings)
        // The unknown "extra" key is ignored, and the missing tag and size take null and 1.
        assertEquals(Ad(2, null), json.decodeFromString("""{"id":2,"extra":0}"""))
        assertEquals("""{"id":2,"size":1}""", json.encodeToString(Ad(2, null)))
    }
}
