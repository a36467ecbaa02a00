/*
 * Fetches the FAQ list once, when the view model is built, and publishes it through faqItems for
 * the screen to observe. The request runs on the io scheduler and its results arrive on the main
 * thread. Each stage of the request is passed to a handler object built with this view model. The
 * subscription is registered together with disposables through a1_2.addDisposable.
 */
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
import app.user.api.UserDataSource
import faq.FaqErrorHandler
import faq.FaqExceptionHandler
import faq.FaqResponseHandler
import faq.FaqRetryAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import common.SoundManager

/**
 * Six of the seven dependencies go straight to BaseViewModel; only userRepository is kept here,
 * for the FAQ request.
 */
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

    /**
     * Written by the request on success and by the fragment when a row is expanded or collapsed.
     */
    val faqItems = MutableLiveData<List<FaqListItem>>()

    init {
        startObservingNetworkConnection()
        // The progress shows on subscription and hides when the request ends either way.
        // Errors go to processException and never touch faqItems, so its value is only replaced
        // on success.
        a1_2.addDisposable(
            userRepository.getFaqItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { FaqRetryAction(this)(null) }
                .doOnEvent { response, error -> FaqErrorHandler(this)(response, error) }
                .subscribe({ FaqResponseHandler(this)(it) }, { FaqExceptionHandler(this)(it) }),
            disposables
        )
    }
}
