package formatting

import android.os.Build
import android.text.Html
import android.text.Spanned

/** This HTML text as styled text; its newlines become line breaks. */
fun String.formatHtml(): Spanned {
    val html = replace("\n", "<br/>")
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(html)
    }
}
