package app.promotions

import api.PromotionsApi
import com.synorio.norbevex.model.api.promotions.JalmeMexApiModel
import com.synorio.norbevex.model.api.promotions.JalmeMexItemApiModel
import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.calls.StoreRepository

/**
 * Mutable state shared by JalmeMexUpdater and JalmeMexErrorHandler.
 */
class JalmeMexState(
    val promotionsApi: PromotionsApi,
    val storeRepository: StoreRepository,
    val networkPrefs: PrefsProvider,
    val userModelPrefs: UserStore
) {
    var jalmeMex: JalmeMexApiModel? = null
    var currentItem: JalmeMexItemApiModel? = null
    /**
     * Set elsewhere; JalmeMexUpdater reads it and resets it to false after each update.
     */
    var offerChanged: Boolean = false

    /** The item of the loaded offer with [id] becomes the current one; null when the offer has none. */
    fun updateCurrentOfferById(id: String): JalmeMexItemApiModel? {
        val item = jalmeMex?.items?.firstOrNull { it.id == id } ?: return null
        currentItem = item
        return item
    }
}
