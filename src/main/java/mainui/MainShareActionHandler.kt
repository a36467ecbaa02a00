/*
 * Consumes a share request and dispatches it by kind: Facebook opens the SDK share dialog with the
 * link, WhatsApp sends plain text to that app alone, and any other kind opens the system chooser.
 * If WhatsApp cannot handle the intent, a localized popup is shown instead.
 */
package mainui

import android.content.Intent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.facebook.share.widget.ShareDialog.Mode
import app.norbevex.viewmodel.ShareContent
import app.firebase2.PopupProvider
import app.norbevex.StringResources
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import common.util.ConsumableValue
import common.util.formatDefaultLocale

class MainShareActionHandler(private val activity: NorbevexMainActivity) : (ConsumableValue<ShareContent>) -> Unit {
    override fun invoke(p1: ConsumableValue<ShareContent>) {
        // A null from take means there is nothing to share, so nothing happens.
        p1.take(false)?.let {
            when (it) {
                is ShareContent.FacebookShare -> {
                    // The link content carries the shared link.
                    val content = ShareLinkContent.Builder().setContentUrl(it.uri).build()
                    val dialog = ShareDialog(activity)
                    // AUTOMATIC mode lets the SDK pick how the dialog is presented.
                    dialog.show(content, Mode.AUTOMATIC)
                }
                is ShareContent.WhatsUpShare -> {
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "text/plain"
                    // Tying the intent to one package means only that app can handle it, which is
                    // why it is checked before starting.
                    sendIntent.setPackage("com.whatsapp")
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, it.subject)
                    sendIntent.putExtra(Intent.EXTRA_TEXT, it.text)
                    // resolveActivity returns null when no installed app handles the intent;
                    // starting it anyway would throw, so that case goes to the popup.
                    if (activity.packageManager != null && sendIntent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(
                            Intent.createChooser(sendIntent, "")
                                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        )
                    } else {
                        // The popup's localized message is used as a format pattern with this
                        // string as its argument, then written back before the popup is shown.
                        val amount = StringResources.getString("earn_coins_whatsapp")
                        val item = PopupProvider.getPopup("Sharing_application_not_installed")
                        item.localizedMessage.setLocalized(
                            formatDefaultLocale(item.localizedMessage.localized(), amount))
                        activity.showPopup(item)
                    }
                }
                is ShareContent.OtherShare -> {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, it.subject)
                    intent.putExtra(Intent.EXTRA_TEXT, it.text)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    // Unlike the WhatsApp path, no handler check is done here before starting.
                    activity.startActivity(
                        Intent.createChooser(intent, "")
                            .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    )
                }
            }
        }
    }
}
