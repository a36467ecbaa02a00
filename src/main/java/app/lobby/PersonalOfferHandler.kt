/*
 * Throttles personal offers: a pair of store item and string becomes an offer event only when
 * enough minutes, taken from the loaded settings, have passed since the last one was shown.
 */
package app.lobby

import com.synorio.norbevex.model.api.promotions.PersonalOfferModel
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.ui.lobby.LobbyEvent
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import java.util.concurrent.TimeUnit
import kotlin.Pair
import time.TimeFormatter

class PersonalOfferHandler(
    private val viewModel: LobbyViewModel
) : (Pair<*, *>) -> Unit {

    override fun invoke(dataPair: Pair<*, *>) {
        val currentTimeStamp = TimeFormatter.now()
        val lastShowTimeStamp = viewModel.promotionPrefs.personalOfferLastTimeMillis
        // With 30 activation minutes, a last show 29 minutes ago is skipped and one 30 minutes ago
        // passes, since the check is inclusive.
        val shouldShowLocalOffer = currentTimeStamp - lastShowTimeStamp >= TimeUnit.MINUTES.toMillis(
            viewModel.infoLoader.settings.personalOfferActivationMinutes
        )
        if (shouldShowLocalOffer) {
            viewModel.promotionPrefs.personalOfferLastTimeMillis = TimeFormatter.now()
            // The timestamp is already saved here, so if these casts throw on other types, the
            // next offer still waits a full interval.
            val model = PersonalOfferModel.from(dataPair.first as StoreItemApiModel, dataPair.second as String)
            viewModel.sendEvent(LobbyEvent.PersonalOffer(model))
        }
    }

}
