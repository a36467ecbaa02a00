/*
 * Groups the subject, share text and logo Uri of a share.
 */
package app.norbevex.viewmodel

import android.net.Uri

data class ShareDetailsModel(
    val subject: String,
    val shareText: String,
    val logoUri: Uri,
)
