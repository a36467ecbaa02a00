/*
 * Turns a fetched invite link into share content and passes it to the invite flow callback.
 */
package app.ui.dialog

import app.norbevex.viewmodel.InviteAction
import app.norbevex.viewmodel.ShareContent
import app.norbevex.StringResources

class InviteLinkShareHandler(callback: InviteFriendFlowReference) : (String) -> Unit {

    val callback
            : (InviteAction) -> Unit = callback

    override fun invoke(inviteLink: String) {
        // The link fills the formatted invite message, and the share_subject string becomes the
        // subject of the OtherShare.
        val text = StringResources
                .formatString(
                        "invite_friends_popup_invite_message_text_v2",
                        inviteLink)
        val content = ShareContent.OtherShare(
                text,
                StringResources.getString("share_subject"))
        callback(content)
    }

}
