/*
 * Sets shared kotlinx Json options: tolerate unknown keys, always write default values, and omit
 * null properties.
 */
package com.vungle.ads.internal.network

import kotlinx.serialization.json.JsonBuilder

internal object JsonSettings : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.encodeDefaults = true
        builder.explicitNulls = false
    }
}
