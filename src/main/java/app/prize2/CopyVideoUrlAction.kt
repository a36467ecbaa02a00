/*
 * Copies a plain-text summary of the current video to the system clipboard, then confirms with a
 * snackbar. The text comes from the fragment's view model, and requireActivity throws if the
 * fragment is not attached.
 */
package app.prize2

import android.content.ClipData
import android.content.ClipboardManager
import app.norbevex.StringResources
import app.norbevex.TextConstants
import app.ui.util.showSnackbar
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.videoplayer.NorbevexVideoFragment

internal class CopyVideoUrlAction(private val fragment: NorbevexVideoFragment) : () -> Unit {
    override fun invoke() {
        val s = fragment.requireActivity().getSystemService("clipboard") as ClipboardManager
        val s1 = StringResources.getString(R.string.video_url)
        val model = fragment.viewModel
        s.setPrimaryClip(
            ClipData.newPlainText(
                s1,
                // share link (or the video uri when there is none), a blank line, then the user id
                StringBuilder()
                    .append(model.shareLink ?: model.videoUri)
                    .append(TextConstants.LINE_SEPARATOR)
                    .append(TextConstants.LINE_SEPARATOR)
                    .append(StringResources.getFormattedString(R.string.video_user_id, model.currentUserId()))
                    .toString()
            )
        )
        // The snackbar is skipped when the binding or its container is null, but the clip has
        // already been set by then.
        fragment.binding?.mainContainer?.showSnackbar(StringResources.getString(R.string.video_url_copied))
    }
}
