package com.synorio.norbevex.util.dialogs.prize

import app.api.ApiError
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.util.dialogs.prize.model.PrizeInfoModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.google.android.play.core.assetpacks.a1_2
import common.SoundManager
import app.callbacks3.PopupProvider
import app.callbacks3.SettingsProvider
import coroutines.AnimationJob
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import app.calls.PrizeRepository
import app.norbevex.viewmodel.BaseViewModel
import app.prefs.PrefsRegistry as UserLevelPrefs
import app.user.api.UserDataSource as UserRepository
import rxutils.subscribeOnSuccess

class PrizeInfoAlertDialogViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    userModelPrefs: UserStore,
    networkPrefs: PrefsProvider,
    stringsAndPopupsInteractor: PopupProvider,
    val prizeRepository: PrizeRepository,
    val infoLoader: SettingsProvider,
    private val userRepository: UserRepository,
    private val userLevelPrefs: UserLevelPrefs
) : BaseViewModel(
    soundManager = soundManager,
    networkPrefs = networkPrefs,
    userModelPrefs = userModelPrefs,
    stringsAndPopupsInteractor = stringsAndPopupsInteractor,
    loginPrefs = loginPrefs,
    volumePrefs = volumePrefs,
) {
    var disposable: AnimationJob? = null

    override fun onCleared() {
        // Cancel the running job, if any, before clearing
        disposable?.let { it.cancel() }
        // Clearing the field after cancelling keeps a second onCleared from handing the same job
        // to Job.cancel again.
        disposable = null
        super.onCleared()
    }

    /**
     * prizeState starts with no prize and quantityState starts at zero until the dialog sets them.
     */
    val prizeState = MutableStateFlow<PrizeInfoModel?>(null)
    val quantityState = MutableStateFlow(0)

    /** The dialog's model of a prize loaded by id; the id-loaded prize has no won/claimed dates. */
    fun mapPrizeInfo(prize: BasicPrizeModel): PrizeInfoModel = PrizeInfoModel(
        name = prize.name.orEmpty(),
        description = prize.description.orEmpty(),
        images = prize.images,
        isFreebie = prize.isFreebie,
        skillTier = prize.skillTier,
        type = null,
        claimedAt = null,
        updated = null,
        created = null,
    )

    /**
     * Shows the loaded prize. The favourite toggle is not part of this dialog's layout, so
     * [shouldShowFavourite] changes nothing here.
     */
    fun updateFavourite(prize: PrizeInfoModel, shouldShowFavourite: Boolean) {
        prizeState.value = prize
    }

    /** The skill tier the user just reached; the dialog opens the tier-up dialog with it. */
    val tierUp = MutableLiveData<Int>()

    /**
     * With a prize read by id the user is read afresh, as the search does after its answer (the
     * prize's answer holds only the prize's tier): a stored tier (not unset) that differs from the
     * user's new one, unless that is 0, is posted to [tierUp]; the new tier is then stored.
     */
    fun handleTierUp(prize: BasicPrizeModel) {
        a1_2.addDisposable(
            userRepository.fetchUser().subscribeOnSuccess { user ->
                val storedTier = userLevelPrefs.userTier.value
                val newTier = user.skillTier ?: 0
                if (storedTier >= 0 && newTier != storedTier && newTier != 0) tierUp.postValue(newTier)
                userLevelPrefs.userTier.set(newTier)
            },
            disposables
        )
    }

    /** A failed prize request goes to the error queue that the screen shows. */
    fun onRequestError(error: ApiError) {
        errorQueue.postValue(error)
    }

    /**
     * Moves the image pager one page every few seconds, wrapping after [lastIndex]; a running
     * scroll is replaced, and the job ends with the view model.
     */
    fun startAutoScrolling(lastIndex: Int) {
        disposable?.let { it.cancel() }
        disposable = viewModelScope.launch {
            while (true) {
                delay(AUTO_SCROLL_INTERVAL_MS)
                quantityState.value = (quantityState.value + 1) % (lastIndex + 1)
            }
        }
    }

    companion object {
        const val AUTO_SCROLL_INTERVAL_MS = 3000L
    }
}
