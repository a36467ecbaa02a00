/*
 * Normalizes Uri input by kind, checking it first with isSupported and returning null when the
 * check fails. Kind 0 turns a scheme-less or file: URI with an absolute path, but not one under
 * android_asset, into a File. Any other kind rewrites an android.resource URI that names a
 * resource by type and name into one that carries the numeric id.
 */
package app.fetch

import android.content.ContentResolver
import android.net.Uri
import request.FetchRequest
import java.io.File

class UriMapper(private val kind: Int) : Mapper<Any, Any> {
    override fun map(data: Any, request: FetchRequest): Comparable<*>? {
        return when (kind) {
            0 -> {
                val uri = data as Uri
                if (!isSupported(uri)) {
                    null
                } else {
                    // Remove the scheme so only the path is left.
                    val fileUri = if (uri.scheme != null) uri.buildUpon().scheme(null).build() else uri
                    File(fileUri.toString())
                }
            }
            else -> {
                val uri = data as Uri
                when {
                    !isSupported(uri) -> null
                    else -> {
                        // Bad URI: "android.resource://com.example/drawable/asset"
                        // Good URI: "android.resource://com.example/drawable/2131165284"
                        val authority = uri.authority.orEmpty()
                        // Bad URI: "android.resource://com.example/raw/ic_launcher"
                        // Good URI: "android.resource://com.example/raw/2131165284"
                        val resources = request.context.packageManager
                            .getResourcesForApplication(authority)
                        // pathSegments[0] is the resource type and [1] its name, looked up in the
                        // package named by the authority. isSupported guarantees exactly two
                        // segments.
                        val id = resources.getIdentifier(
                            uri.pathSegments[1],
                            uri.pathSegments[0],
                            authority,
                        )
                        // getIdentifier returns 0 for an unknown name, so an unknown name throws
                        // IllegalStateException instead of returning null.
                        check(id != 0) { "Invalid android.resource URI: $uri" }
                        Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
                    }
                }
            }
        }
    }

    private fun isSupported(data: Uri): Boolean {
        when (kind) {
            0 -> {
                // Accepts only an absolute path with at least one segment, under no scheme or the
                // file scheme.
                return !data.isRawAssetUri &&
                        (data.scheme == null || data.scheme == ContentResolver.SCHEME_FILE) &&
                        (data.path ?: "").startsWith('/') && data.pathSegments.firstOrNull() != null
            }
            else -> return data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                    !data.authority.isNullOrBlank() &&
                    data.pathSegments?.size == 2
        }
    }

    /**
     * Marks file URIs under android_asset, which kind 0 rejects.
     */
    private val Uri.isRawAssetUri: Boolean get() = scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"
}
