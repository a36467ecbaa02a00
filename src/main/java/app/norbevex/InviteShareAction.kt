/*
 * Once the logo Uri is known, builds a share model from it and from two a1_2.localizedString
 * texts, wraps the model in a ShareAction event and hands the event to onShareReady.
 */
package app.norbevex

import android.net.Uri
import app.norbevex.viewmodel.ShareDetailsModel
import com.synorio.norbevex.core_arch.NavigationEvent.ShareAction
import com.google.android.play.core.assetpacks.a1_2

internal class InviteShareAction(
    val inviteCode: String,
    val onShareReady: (ShareAction) -> Unit
) : (Uri) -> Unit {
    override fun invoke(inviteLogoUri: Uri) {
        // The invite code goes on its own line after the invite text, so code AB12 gives the text,
        // a newline, then AB12.
        val sharedDataModel = ShareDetailsModel(
            logoUri = inviteLogoUri,
            subject = a1_2.localizedString("share_subject"),
            shareText = a1_2.localizedString("invite_text_v2") + "\n" + inviteCode
        )
        val event = ShareAction(
            shareDetailsModel = sharedDataModel
        )
        onShareReady(event)
    }
}
