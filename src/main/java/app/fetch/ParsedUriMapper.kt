package app.fetch

import android.net.Uri
import okhttp3.HttpUrl as Url
import request.FetchRequest

class ParsedUriMapper(private val kind: Int) : Mapper<Any, Any> {
    override fun map(data: Any, request: FetchRequest): Comparable<*>? {
        return when (kind) {
            // Kind 0 expects an HttpUrl and returns its text; any other kind parses a String.
            0 -> (data as Url).toString()
            else -> Uri.parse(data as String)
        }
    }
}
