package extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts the text on the system clipboard as plain text. */
fun copyToClipboard(context: Context, stringToCopy: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(null, stringToCopy))
}
