/*
 * Opens a store item's promotion page in another app, using a URL built from the settings'
 * promotion URL, the login token and the item id.
 */
package app.store

import android.content.Intent
import androidx.core.net.toUri

class OpenStoreItemLinkAction(
    private val fragment: NewStoreFragment,
    private val storeItemId: String) {
    operator fun invoke(loginToken: String) {
        val storeUrl = fragment.viewModel.infoLoader.settings.webGamePromotionUrl
        val itemId = this.storeItemId
        val intent = Intent(
            Intent.ACTION_VIEW,
            "$storeUrl?token=$loginToken&storeItemId=$itemId"
                .toUri()
        )
        // The activity starts only if some app can handle the VIEW intent; otherwise nothing
        // happens.
        if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) fragment.startActivity(
            intent
        )
    }
}
