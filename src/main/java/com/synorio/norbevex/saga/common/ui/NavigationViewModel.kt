/*
 * Backs the saga map screen by publishing dialog, loading, balance and life state as LiveData for
 * the UI to observe. The pre-game popup is optionally preceded by a loading phase and carries a
 * callback that can send the player to the out-of-lives flow. That flow checks the session's life
 * count, fetches soft-currency offers in a coroutine and posts a purchase dialog only when exactly
 * three offers come back. The coin and heart transaction streams are exposed through liveData
 * builders. The user is fetched with force enabled as soon as the instance is constructed.
 */
package com.synorio.norbevex.saga.common.ui

import analytics.Analytics
import analytics.AnalyticsEvent
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import coins.CoinTransactionError
import com.synorio.norbevex.saga.api.model.SagaStoreSoftCurrencyAPIModelList
import com.synorio.norbevex.saga.common.models.DialogAdditionalInfo
import com.synorio.norbevex.saga.common.models.SagaDialogModel
import com.synorio.norbevex.saga.common.repository.transactions.model.SagaCoinTransactionModel
import com.synorio.norbevex.saga.common.repository.transactions.model.SagaHeartTransactionModel
import com.synorio.norbevex.saga.map.model.MapLevelModel
import com.google.firebase.firestore.FirebaseFirestoreException
import dialogresult.CheckResult
import dialogs.toOutOfLivesDialog
import dialogs.withCallback
import environment.AppEnvironment
import events.EventChannel
import events.toEvent
import flows.buffered
import flows.transactionFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mapdata.MapRepository
import requests.HeartTransactionRequest
import requests.TransactionRequest
import rewards.RewardDialogState
import session.Session
import states.BalanceState
import states.OutOfLivesDialogState
import store.StoreRepository
import localization.Localization as Strings
import app.user.api.UserDataSource as UserRepository
import user.UserRequest
import util.Event
import util.formatWith
import app.norbevex.viewmodel.BaseViewModel
import viewmodel.LevelDialogState
import viewmodel.PopupState
import viewmodel.PurchaseResult
import viewmodel.SoftCurrencyDialogCallback
import viewmodel.TutorialState

/**
 * userRepository is kept here for loadUser and is also handed to BaseViewModel.
 */
class NavigationViewModel(
    env: AppEnvironment,
    private val mapRepository: MapRepository,
    private val userRepository: UserRepository,
    private val storeRepository: StoreRepository,
) : BaseViewModel(env, userRepository) {

    /**
     * Receives Open(level) when the pre-game dialog reports OutOfLives but
     * showOutOfLivesDialogIfNeeded finds lives above zero.
     */
    val levelDialog: LiveData<Event<LevelDialogState>> = MutableLiveData()

    val outOfLivesDialog: LiveData<Event<OutOfLivesDialogState>> = MutableLiveData()

    val rewardDialog: LiveData<Event<RewardDialogState>> = MutableLiveData()

    val loadingFlag: LiveData<Event<Boolean>> = MutableLiveData()

    val balanceState: LiveData<BalanceState> = MutableLiveData()

    val purchaseResult: LiveData<Event<PurchaseResult>> = MutableLiveData()

    val popupState: LiveData<Event<PopupState>> = MutableLiveData()

    val tutorialState: LiveData<TutorialState> = MutableLiveData()

    /**
     * Is true only for the mapRepository.preGameLoadingMillis delay in showPreGamePopup when
     * withLoading is set.
     */
    val preGameLoading: LiveData<Boolean> = MutableLiveData()

    /**
     * Is set only while it is null in showOutOfLivesDialogIfNeeded, so the first level stays until
     * the pre-game dialog callback clears it on any result.
     */
    private var currentLevel: MapLevelModel? = null

    val lifeCount: LiveData<Int> = Session.livesCount.observe()

    val infiniteLivesEnabled: LiveData<Boolean> = Session.infiniteLives.observe()

    private var countDownTimer: CountDownTimer? = null

    fun showIdleDialog() {
        post(popupState, Event(PopupState.SHOW_IDLE))
    }

    /**
     * All work runs in a uiScope coroutine, so the dialog is posted after this call returns and
     * after any loading delay.
     */
    fun showPreGamePopup(level: MapLevelModel, withLoading: Boolean) {
        uiScope().launch {
            fun send() {
                val number = level.levelNumber
                val prizesToWin = level.prizesToWin
                // A null level description becomes an empty string, so the dialog's additional
                // info never holds null.
                val description = level.levelDescription.orEmpty()
                val dialog = SagaDialogModel(
                    title = Strings.get("saga_pre_game_popup_title").formatWith(number),
                    message = Strings.get("saga_pre_game_popup_boosters"),
                    buttonPositive = Strings.get("saga_pre_game_popup_button_text"),
                    tag = "PRE_GAME_DIALOG_TAG",
                    additionalInfo = DialogAdditionalInfo.PreGameAdditionalInfo(
                        description,
                        Strings.get("saga_pre_game_popup_description_2"),
                        prizesToWin.toString()
                    )
                ).withCallback { result ->
                    currentLevel = null
                    // Only an OutOfLives result leads anywhere further, and currentLevel has
                    // already been cleared for every result.
                    if (result is CheckResult.OutOfLives) {
                        // With one life left this returns false and nothing is fetched, so the
                        // level dialog is posted directly instead.
                        val outOfLivesOpened = showOutOfLivesDialogIfNeeded(level)
                        if (!outOfLivesOpened) post(levelDialog, Event(LevelDialogState.Open(level)))
                    }
                }

                post(dialogEvents, dialog.toEvent())
            }

            // The loading flag goes true, the coroutine suspends for the repository's delay, then
            // the flag goes false before send runs.
            if (withLoading) {
                post(preGameLoading, true)
                delay(mapRepository.preGameLoadingMillis)
                post(preGameLoading, false)
            }

            send()
        }
    }

    /**
     * The liveData block starts when the first observer becomes active and forwards every value
     * from the coin transaction flow for the session user.
     */
    val coinBalanceLiveData: LiveData<Pair<SagaCoinTransactionModel, CoinTransactionError>> = liveData {
        emitSource(
            transactionFlow(TransactionRequest("lastUserTransactions", false, Session.userId(), null))
                .asLiveData(viewModelScope.coroutineContext)
        )
    }

    /**
     * Works like coinBalanceLiveData but for heart transactions, with the flow passed through
     * buffered(-1) before conversion.
     */
    val heartTransactionsLiveData: LiveData<Pair<SagaHeartTransactionModel, FirebaseFirestoreException>> = liveData {
        emitSource(
            transactionFlow(HeartTransactionRequest("lastHeartTransactions", Session.userId(), null))
                .buffered(-1)
                .asLiveData(viewModelScope.coroutineContext)
        )
    }

    val dialogDismissed: LiveData<Event<Boolean>> = MutableLiveData()

    /**
     * Records an analytics event and cancels any timer before the base class clears itself.
     */
    override fun onCleared() {
        Analytics.send(AnalyticsEvent)
        countDownTimer?.cancel()
        super.onCleared()
    }

    /**
     * A successful fetch is ignored here, and a failure goes to handleFailure.
     */
    fun loadUser(force: Boolean) = uiScope().launch {
        userRepository.fetch(UserRequest(force, null)).processResult({ }, { handleFailure(it) })
    }

    /**
     * Returns whether lives are at zero or below, for example true for 0 and false for 2, without
     * waiting for the store fetch it starts.
     */
    fun showOutOfLivesDialogIfNeeded(level: MapLevelModel?): Boolean {
        val isOpened = Session.currentLives() <= 0
        if (isOpened) {
            level?.let {
                if (currentLevel == null) currentLevel = level
            }
            uiScope().launch {
                val response = storeRepository.fetchSoftCurrencies()
                // A fetch failure goes to handleFailure and no dialog is shown, even though the
                // method has already returned true.
                response.processResult(
                    { result: SagaStoreSoftCurrencyAPIModelList ->
                        // The out-of-lives dialog is only built for exactly three offers.
                        if (result.items.size == 3) {
                            // The callback holds a reference to this view model, so purchases made
                            // in the dialog report back here.
                            post(
                                dialogEvents,
                                result.items.toOutOfLivesDialog()
                                    .withCallback(SoftCurrencyDialogCallback(this@NavigationViewModel))
                                    .toEvent()
                            )
                        }
                    },
                    { handleFailure(it) }
                )
            }
        }
        return isOpened
    }


    val preGameEvents = EventChannel(0)

    val purchaseEvents = EventChannel(0)

    init {
        // This runs after every property above has been initialized, so the first forced user
        // fetch starts at construction.
        loadUser(true)
    }

    /**
     * This only increments the livesConsumed analytics counter by 1. Session's life count is not
     * changed here.
     */
    fun consumeLife() {
        Analytics.increment(Analytics.livesConsumed, 1)
    }

}
