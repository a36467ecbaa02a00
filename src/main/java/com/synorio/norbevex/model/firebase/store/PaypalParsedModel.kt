/*
 * Reads a payment redirect Uri into result flags, a balance and an error text. Each property reads
 * the Uri again whenever it is accessed.
 */
package com.synorio.norbevex.model.firebase.store

import android.net.Uri

class PaypalParsedModel(private val uri: Uri) {
    /**
     * Success needs a success marker and the exact host; a success path on any other host gives
     * false.
     */
    val isSuccess get() = (uri.lastPathSegment == "success" || getQueryValue("success") == "true") && uri.host == "www.prizegame.example"
    val isFailed  get() = uri.lastPathSegment == "failed"
    val isCancel  get() = uri.lastPathSegment == "cancel"
    /**
     * An empty or missing lowercase balance falls back to the uppercase BALANCE parameter, which
     * may itself be null.
     */
    val balance   get() = uri.getQueryParameter("balance").takeUnless { it.isNullOrEmpty() } ?: uri.getQueryParameter("BALANCE")
    val paypalError: String? get() = if (uri.lastPathSegment == "error") getQueryValue("ERROR") else null

    fun getQueryValue(key: String): String? {
        return uri.getQueryParameter(key)
    }
}
