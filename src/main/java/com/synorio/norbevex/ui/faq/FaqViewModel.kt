package com.synorio.norbevex.ui.faq

import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.assetpacks.a1_2
import app.norbevex.viewmodel.BaseViewModel
import models.FaqListItem
import app.callbacks3.PopupProvider
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import reactive.CardSubmitFlow
import reactive.TierUpAction
import app.user.api.UserDataSource
import rxutils.subscribeWithHandlers
import common.SoundManager

class FaqViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    private val userRepository: UserDataSource
) : BaseViewModel(
    soundManager = soundManager,
    networkPrefs = networkPrefs,
    userModelPrefs = userModelPrefs,
    stringsAndPopupsInteractor = stringsAndPopupsInteractor,
    loginPrefs = loginPrefs,
    volumePrefs = volumePrefs
) {

    val faqItems = MutableLiveData<List<FaqListItem>>()

    /**
     * Running in init fetches the FAQ once per ViewModel instance, not once per view creation.
     */
    init {
        startObservingNetworkConnection()
        // One callback wrapped around the request sets loading to true and the other sets it to
        // false.
        val request = CardSubmitFlow(
            TierUpAction(userRepository.getFaqItems()) { setLoading(true) },
            { setLoading(false) }
        )
        // Errors go to handleError and never touch faqItems, so its value is only replaced on
        // success.
        a1_2.p(
            request.subscribeWithHandlers({ faqItems.i(it) }, { handleError(it) }),
            disposables
        )
    }
}
