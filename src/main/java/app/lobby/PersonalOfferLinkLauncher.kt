/*
 * Opens a personal offer page in whichever app handles view intents, with the received token and
 * the guest flag appended to the stored partial link.
 */
package app.lobby

import android.content.Intent
import android.net.Uri
import com.synorio.norbevex.ui.lobby.LobbyFragment

class PersonalOfferLinkLauncher(
    private val fragment: LobbyFragment,
    private val partialLink: String
) : (String) -> Unit {

    override fun invoke(link: String) {
        val it = link
        val isGuest = fragment.viewModel.userRepository.isGuestUser()
        // For example, partial link p and token abc give p?token=abc&isGuest=true for a guest.
        val personalOfferLink = "$partialLink?token=$it&isGuest=$isGuest"
        val intent = Intent("android.intent.action.VIEW", Uri.parse(personalOfferLink))
        val activity = fragment.requireActivity()
        val packageManager = activity.getPackageManager()
        // The activity starts only if some app resolves the intent, so nothing happens when no app
        // can open it.
        if (intent.resolveActivity(packageManager) != null) {
            fragment.startActivity(intent)
        }
    }
}
