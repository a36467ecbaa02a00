package com.synorio.norbevex.model.api.user

/**
 * Data class representing the response containing a URL for contacting support.
 *
 * - [url]: URL for contacting support.
 */
data class ContactSupportUrlResponse(
    val url: String,
)
