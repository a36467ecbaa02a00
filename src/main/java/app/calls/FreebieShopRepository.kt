/*
 * Wraps the freebie shop's server calls and keeps the stored shop state in step with the server.
 * observeFreebieStatus fetches the status through callSingle and passes each result to
 * updateFreebieShopStatus. That method decides whether to raise or clear the shop indicator, then
 * saves the new open flag and end time.
 */
package app.calls

import app.prefs.PrefsProvider
import app.prefs.TimerPrefs
import app.prefs.UserStore
import app.user.session.FunctionDispatcher
import app.util.callSingle
import com.synorio.norbevex.model.api.store.FreebieShopStatusModel
import com.synorio.norbevex.model.api.store.isOpened
import app.api.NorbevexApi
import app.reactive.single.FlowMap
import com.synorio.norbevex.model.api.store.FreebieShopPurchaseItemRequest

class FreebieShopRepository(private val norbevexApi: NorbevexApi, private val promotionPrefs: TimerPrefs, private val networkPrefs: PrefsProvider, private val userModelPrefs: UserStore) {
    fun observeFreebieStatus() = FlowMap(callSingle(norbevexApi, networkPrefs, userModelPrefs, FreebieShopStatusQuery), FunctionDispatcher<FreebieShopStatusModel, Unit>(0xD, {
        this@FreebieShopRepository.updateFreebieShopStatus(it)
    }))

    /** The stored shop state (open flag, end time, badge). */
    val preferences: TimerPrefs get() = promotionPrefs

    /** One page of the shop's prizes. */
    fun getItems(offset: Int?, count: Int?) = norbevexApi.getFreebieShopItems(offset, count)

    /** A prize's details, for its info dialog. */
    fun getItemInfo(itemId: String, categoryId: String?) = norbevexApi.getBasicPrize(itemId, categoryId.orEmpty())

    /** Buys the prize with tickets. */
    fun purchaseFreebie(itemId: String) = norbevexApi.purchaseFreebieItem(FreebieShopPurchaseItemRequest(itemId))

    /**
     * Compares the stored state with the fresh one before overwriting it. A shop that closed
     * clears the indicator, one that opened sets it, and an open shop with a new non-null end time
     * also sets it. For example, stored till 100 and fresh till 200 while open raises it. Any
     * other case leaves the indicator unchanged.
     */
    private fun updateFreebieShopStatus(freebieData: FreebieShopStatusModel) = promotionPrefs.let {
        when {
            it.currentFreebieShopIsOpened && !freebieData.isOpened() -> it.shouldShowFreebieShopIndicator.set(false)
            !it.currentFreebieShopIsOpened && freebieData.isOpened() -> it.shouldShowFreebieShopIndicator.set(true)
            freebieData.dateTill.let { dateTill -> dateTill != null && it.currentFreebieShopAvailableTill != dateTill } && freebieData.isOpened() -> it.shouldShowFreebieShopIndicator.set(true)
            else -> {

            }
        }

        it.currentFreebieShopIsOpened = freebieData.isOpened()
        // A missing end time is stored as 0, so a later non-null end time counts as a change.
        it.currentFreebieShopAvailableTill = freebieData.dateTill ?: 0L
    }
}
