package app.fetch

import android.net.Uri
import network.Url
import request.FetchRequest

class ParsedUriMapper(private val kind: Int) : Mapper<Any, Any> {
    override fun map(data: Any, request: FetchRequest): Comparable<*>? {
        return when (kind) {
            // Kind 0 expects a Url and returns its url field; any other kind parses a String.
            0 -> (data as Url).url
            else -> Uri.parse(data as String)
        }
    }
}
