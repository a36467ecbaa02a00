/*
 * Gathers the prize-related server calls and a shared selection of received prizes. Most calls go
 * through callSingle with the API, the network prefs and the user store. Several then cast the
 * result to the expected Single type without a check. Only the exchange and claim calls subscribe
 * on the IO scheduler and deliver on the main thread. prizesFlow holds the selected prizes;
 * addOrUpdatePrize and claim change it, and clearSelectedUserPrizes empties it.
 */
package app.calls

import io.reactivex.Single
import androidx.lifecycle.j1_2
import app.callbacks3.RemoteSettings
import app.callbacks3.SettingsProvider
import app.injection.LambdaAdapter
import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.user.api.UserApi
import app.util.add
import app.util.callSingle
import app.util.listWith
import app.util.populate
import app.util.updatePrize
import background.IoSchedulers
import com.synorio.norbevex.model.api.claim.MultiplePrizeExchangeSource
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.model.api.game.LobbyPrizeArrayApiModel
import com.synorio.norbevex.model.api.game.SearchTagsResponse
import com.synorio.norbevex.model.api.game.MachineCategoryArrayApiModel
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.feature.machine.api.GameReadyMachineArrayApiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.api.NorbevexApi
import app.reactive.single.MappedFlow as FlowMapWithFunction
import io.reactivex.Single as PublisherFlow
import app.reactive.android.MainSchedulers as Schedulers

class PrizeRepository(private val infoLoader: SettingsProvider, private val norbevexApi: NorbevexApi, private val userApi: UserApi, val userModelPrefs: UserStore, val networkPrefs: PrefsProvider) {
    val prizesFlow = MutableStateFlow<List<ReceivedPrizeModel>>(emptyList())

    /** The game server's API, for the calls the prize screen makes itself. */
    val api: NorbevexApi get() = norbevexApi

    /**
     * Clears the list in a new coroutine on the Default dispatcher, so the call returns at once. A
     * read right after it may still see the old items.
     */
    fun clearSelectedUserPrizes() {
        CoroutineScope(Dispatchers.Default).launch {
            prizesFlow.populate(emptyList())
        }
    }

    /**
     * Unlike the exchange and claim calls, this sets no schedulers, so the caller chooses the
     * threads.
     */
    fun removeUserPrize(userPrizeId: String) = callSingle(norbevexApi, networkPrefs, userModelPrefs, ApiLookupCall(userPrizeId))

    fun exchangePrizes(userId: String?, exchangeSource: MultiplePrizeExchangeSource): PublisherFlow<*> {
        return callSingle(norbevexApi, networkPrefs, userModelPrefs, ExchangeMultiplePrizes(userId, exchangeSource))
            .subscribeOn(IoSchedulers.io)
            .observeOn(Schedulers.mainThread())
    }

    /** Exchanges the user's prizes (by their ids, all when null) for coins. */
    fun exchangePrizesCall(exchangeSource: MultiplePrizeExchangeSource, userPrizeIds: String? = null): PublisherFlow<*> =
        callSingle(norbevexApi, networkPrefs, userModelPrefs, ExchangePrizesCall(userPrizeIds, exchangeSource))
            .subscribeOn(IoSchedulers.io)
            .observeOn(Schedulers.mainThread())

    /**
     * Reads the settings from the provider on every access instead of caching them.
     */
    val loadingState: RemoteSettings
        get() = infoLoader.settings

    /**
     * The source defaults to null and is passed unchanged to ClaimPrizeCall.
     */
    fun claimPrize(prizeId: String, source: String? = null) =
        callSingle(norbevexApi, networkPrefs, userModelPrefs, ClaimPrizeCall(prizeId, source))
        .subscribeOn(IoSchedulers.io)
        .observeOn(Schedulers.mainThread())

    /**
     * Each response is converted by ReceivedPrizeListConverter; no schedulers are set here.
     */
    fun getGameSessionResult(gameSessionId: String) = FlowMapWithFunction(
        callSingle(norbevexApi, networkPrefs, userModelPrefs, SingleQueryAction(gameSessionId)),
        LambdaAdapter(0x15, ReceivedPrizeListConverter)
    )

    // Replaces a known prize, otherwise adds it to the list.
    suspend fun addOrUpdatePrize(prize: ReceivedPrizeModel) {
        // The branch follows the Boolean from add: true leads to an in-place updatePrize, and
        // false replaces the value with a list built by listWith from the prize and the current
        // items.
        prizesFlow.let {
            if (it.add(prize)) {
                it.updatePrize(prize)
            } else {
                it.populate(listWith(prize, it.value))
            }
        }
    }

    /** The prize card's claim: puts the prize in the shipping selection, or takes it out when it is there. */
    suspend fun claim(prize: ReceivedPrizeModel) {
        // Membership is checked first, so calling claim twice with the same prize adds it and then
        // removes it.
        if (j1_2.contains(prizesFlow, prize)) j1_2.remove(prizesFlow, prize) else addOrUpdatePrize(prize)
    }

    /** The lobby's machine categories, named in the given language. */
    @Suppress("UNCHECKED_CAST")
    fun getCategories(locale: String) =
        callSingle(norbevexApi, networkPrefs, userModelPrefs, { api: NorbevexApi -> api.getPrizeCategories(locale) }) as Single<MachineCategoryArrayApiModel>

    /** One page of the prizes of a lobby category. */
    @Suppress("UNCHECKED_CAST")
    fun getLobbyPrizes(categoryId: String, alias: String?, limit: Int?, offset: Int?, isActiveCategory: Boolean) =
        callSingle(norbevexApi, networkPrefs, userModelPrefs, { api: NorbevexApi ->
            api.getLobbyPrizesByCategory(categoryId, alias.orEmpty(), limit, offset, isActiveCategory)
        }) as Single<LobbyPrizeArrayApiModel>

    /**
     * The prize's details within the given category. Because the cast is unchecked, a response of
     * another type fails only when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPrizeDetails(prizeId: String, categoryId: String) =
        callSingle(norbevexApi, networkPrefs, userModelPrefs, { api: NorbevexApi -> api.getBasicPrize(prizeId, categoryId) }) as Single<BasicPrizeModel>

    /** One page of the prizes matching the search query. */
    @Suppress("UNCHECKED_CAST")
    fun searchPrizes(query: String, limit: Int?, offset: Int?) =
        callSingle(norbevexApi, networkPrefs, userModelPrefs, { api: NorbevexApi -> api.searchLobbyPrizes(query, limit, offset) }) as Single<LobbyPrizeArrayApiModel>

    /** The tags offered on the search screen before anything is typed. */
    @Suppress("UNCHECKED_CAST")
    fun getPopularTags() =
        callSingle(norbevexApi, networkPrefs, userModelPrefs, CurrentUserQueryMapper) as Single<SearchTagsResponse>

    /** The machines ready to play the prize. */
    @Suppress("UNCHECKED_CAST")
    fun getPrize(prizeId: String, alias: String?) =
        callSingle(norbevexApi, networkPrefs, userModelPrefs, { api: NorbevexApi -> api.getLobbyMachinePrizes(prizeId, alias.orEmpty()) }) as Single<GameReadyMachineArrayApiModel>
}
