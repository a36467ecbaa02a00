/*
 * Maps fetch input by kind. Kind 0 wraps a ByteArray in a ByteBuffer. Any other kind treats the
 * input as a resource id and returns an android.resource URI for it, or null when the app's
 * resources do not know the id.
 */
package app.fetch

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import request.FetchRequest
import java.nio.ByteBuffer

class ArrayOrResourceMapper(private val kind: Int) : Mapper<Any, Any> {
    override fun map(data: Any, request: FetchRequest): Comparable<*>? {
        return when (kind) {
            0 -> ByteBuffer.wrap(data as ByteArray)
            else -> {
                val id = (data as Number).toInt()
                val context = request.context
                val isValid = try {
                    // For an unknown id, getResourceEntryName throws NotFoundException, which the
                    // catch turns into a null result.
                    context.resources.getResourceEntryName(id) != null
                } catch (e: Resources.NotFoundException) {
                    false
                }
                if (isValid) {
                    val packageName = context.packageName
                    Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id")
                } else {
                    null
                }
            }
        }
    }
}
