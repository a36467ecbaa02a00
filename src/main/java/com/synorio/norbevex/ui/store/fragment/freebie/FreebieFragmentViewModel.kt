package com.synorio.norbevex.ui.store.fragment.freebie

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.avatar.SubscriptionTiers
import app.callbacks3.PopupProvider
import app.calls.FreebieShopRepository
import app.norbevex.viewmodel.BaseViewModel
import app.prefs.PrefsProvider
import app.prefs.PrefsRegistry
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import base.setNotNullValue
import com.google.android.play.core.assetpacks.a1_2
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.model.api.store.FreebieShopItemModel
import com.synorio.norbevex.model.api.store.FreebieShopStatusModel
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import common.SoundManager
import common.util.ConsumableValue
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The freebie shop: its open status, the pages of prizes bought with tickets, the ticket balance,
 * and the dialogs and navigation its cards lead to.
 */
class FreebieFragmentViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    val freebieRepository: FreebieShopRepository,
    val userProgress: PrefsRegistry,
) : BaseViewModel(soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs) {

    enum class DialogType(val popupKey: String) {
        NOT_ENOUGH_TICKETS("freebie_not_enough_tickets"),
        CONFIRM_PRIZE_PURCHASE("freebie_confirm_prize_purchase"),
        PURCHASE_COMPLETED("freebie_prize_purchase_completed"),
    }

    enum class LoadState { LOADING, LOADED, EMPTY }

    /** The user's settings as the shop reads them (paying user, ticket balance, A/B group). */
    val userSettings: UserStore get() = userModelPrefs

    val shopStatus = MutableLiveData<FreebieShopStatusModel>()
    /** How the list loads: LOADING, LOADED, or EMPTY when the shop has no prizes. */
    val errors = MutableLiveData<LoadState>()
    val ticketBalance = MutableLiveData<Int>()
    val remainingCount: LiveData<Int> get() = ticketBalance
    /** The stored ticket balance, written when a transaction reports what remains. */
    val remainingBalance = lazy { userModelPrefs.freebieTicketBalance }
    val prizeDialogLiveData = MutableLiveData<ConsumableValue<BasicPrizeModel>>()
    val prizeDialog: LiveData<ConsumableValue<BasicPrizeModel>> get() = prizeDialogLiveData
    val shopList = MutableLiveData<List<FreebieShopItemModel>>()
    val popup = MutableLiveData<ConsumableValue<Pair<PopupModel, (Any?) -> Unit>>>()

    private val _navigationEvents = MutableSharedFlow<FreebieNavigation>(extraBufferCapacity = 1)
    val navigationEvents: SharedFlow<FreebieNavigation> = _navigationEvents

    /** The number of prizes the server reports for the whole shop. */
    var totalCount = 0
        private set

    private val items = mutableListOf<FreebieShopItemModel.FreebieShopListItemModel>()

    init {
        ticketBalance.setNotNullValue(userModelPrefs.freebieTicketBalance.get())
        reload()
    }

    fun isClubMember(): Boolean = SubscriptionTiers.isSubscriber(userModelPrefs)

    /** In the club A/B test the shop is closed to users outside the club. */
    fun isLocked(): Boolean = SubscriptionTiers.isInAbTest(userModelPrefs) && !isClubMember()

    fun sendNavigation(navigation: FreebieNavigation) {
        viewModelScope.launch { _navigationEvents.emit(navigation) }
    }

    /** Shows the dialog of [type]; its buttons report to [callback]. */
    fun openDialog(
        type: DialogType,
        item: FreebieShopItemModel.FreebieShopListItemModel?,
        callback: (Int) -> Unit
    ) {
        val model = stringsAndPopupsInteractor.getPopup(type.popupKey)
        val onClick: (Any?) -> Unit = { button -> callback((button as? Int) ?: 0) }
        popup.setNotNullValue(ConsumableValue(model to onClick))
    }

    /** Reloads the shop status, the ticket balance and the first page. */
    fun reload() {
        items.clear()
        totalCount = 0
        a1_2.addDisposable(
            freebieRepository.observeFreebieStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ shopStatus.setNotNullValue(it as FreebieShopStatusModel) }, { handleThrowableDefault(it) }),
            disposables
        )
        ticketBalance.setNotNullValue(userModelPrefs.freebieTicketBalance.get())
        loadMore(0, PAGE_SIZE)
    }

    /** Loads [count] prizes from [offset] and appends them to the list. */
    fun loadMore(offset: Int, count: Int) {
        a1_2.addDisposable(
            freebieRepository.getItems(offset, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { errors.setNotNullValue(LoadState.LOADING) }
                .subscribe({ page ->
                    totalCount = page.total
                    items.addAll(page.items)
                    val list = ArrayList<FreebieShopItemModel>(items)
                    // While more prizes remain, the list ends in the progress row.
                    if (items.size < totalCount) list.add(FreebieShopItemModel.FreebieBottomProgressItem)
                    shopList.setNotNullValue(list)
                    errors.setNotNullValue(if (items.isEmpty()) LoadState.EMPTY else LoadState.LOADED)
                }, { handleThrowableDefault(it) }),
            disposables
        )
    }

    fun handleThrowableDefault(throwable: Throwable) {
        handleThrowable(exception = throwable)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
