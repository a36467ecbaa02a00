/*
 * Runs the main screen's state on top of BaseViewModel. On creation it starts watching the
 * connection, hands the shared disposables to the banned-user popup handler, and subscribes on the
 * main thread to the pending value of volumePrefs and the active value of userLevelPrefs. Facebook
 * and Google sign-in both end in onLoginResult, which runs the success, confirmation or error
 * handling before passing the result to the caller. Subscriptions made here go into the base
 * class's disposables, so they share its lifetime.
 */
package com.synorio.norbevex.ui.main

import analytics.AppsflyerManager
import com.synorio.norbevex.NorbevexApp
import cache.CacheStore
import app.callbacks3.PopupProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.asFlow
import login.LoginRepository
import mainui.ClaimedBadgeFlow
import mainui.DelayedActionScheduler
import mainui.IntegerStateUpdater
import mainui.PairEmitLambda
import popup.BannedUserPopupHandler
import app.prefs.AppPrefs
import app.prefs.PrefsProvider
import app.prefs.PrefsRegistry
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import app.calls.PrizeRepository
import app.calls.StoreRepository
import common.SoundManager
import app.user.api.UserDataSource
import androidx.lifecycle.MutableLiveData
import app.norbevex.viewmodel.setLiveDataValue
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import mainui.UserConfirmationHandler
import mainui.UserLoginSuccessHandler
import com.synorio.norbevex.core_network_api.ApiError
import utils.isNetworkConnected
import app.norbevex.viewmodel.BaseViewModel

class NorbevexMainViewModel(
    soundManager: SoundManager,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    prizeRepository: PrizeRepository,
    bannedUserPopupHandler: BannedUserPopupHandler,
    stringsAndPopupsInteractor: PopupProvider,
    loginPrefs: SessionStore,
    private val appPrefs: AppPrefs,
    volumePrefs: SyncState,
    val userLevelPrefs: PrefsRegistry,
    val userRepository: UserDataSource,
    private val loginRepository: LoginRepository,
    val appsflyerManager: AppsflyerManager,
    val profileHelper: CacheStore,
    val storeRepository: StoreRepository
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs
) {

    var disposable: Disposable? = null

    /** The timer that clears the user level's timer flag when it runs out (see DelayedActionScheduler). */
    var viewState: Disposable? = null

    /** The user prefs, where the session id is kept. */
    val preferences: UserStore
        get() = userModelPrefs

    /**
     * Emits a new ClaimedBadgeFlow each time either the prize list or the inventory changes, built
     * from the latest value of both; nothing is emitted until each source has emitted at least
     * once.
     */
    val prizeFlow = combine(
        prizeRepository.prizesFlow,
        userModelPrefs.inventory.asObservable().asFlow(),
        ::ClaimedBadgeFlow
    )

    init {
        startObservingNetworkConnection()
        // The handler gets the same disposables as the subscriptions below, so whatever it
        // subscribes to is released with them.
        bannedUserPopupHandler.showPopup(disposables, PairEmitLambda(this))
        // Observed on the main thread because the updater changes this view model's UI-facing
        // state.
        volumePrefs.pending
            .observe(AndroidSchedulers.mainThread(), IntegerStateUpdater(this))
            .let(disposables::add)

        userLevelPrefs.active.observe(
            AndroidSchedulers.mainThread(),
            DelayedActionScheduler(this)
        ).let(disposables::add)
    }

    /** Whether the user allows the notifications the app asks for, as last reported. */
    val notificationsAllowed = MutableLiveData<Boolean>()

    fun onPermissionsAllowedStateUpdated(allowed: Boolean) {
        notificationsAllowed.setLiveDataValue(allowed)
    }

    /** The main screen is shown again: its no-connection state follows the connection. */
    fun onArrived() {
        // Uses the application instance as the context, so the check does not depend on any
        // activity being alive.
        if (isNetworkConnected(NorbevexApp.instance)) {
            hideNoConnection()
        } else {
            showNoConnection()
        }
    }

    /**
     * Signs in (or up, for a new user) with the Facebook token. A confirmed user is marked so in
     * the prefs; the result, user or error, then goes to [onResult].
     */
    fun loginWithFacebook(
        accessToken: AccessToken,
        isNewUser: Boolean,
        keepSession: Boolean,
        onResult: (UserApiModel?, Throwable?) -> Unit,
    ) {
        // Only the token string goes to the repository; the result is observed on the main thread,
        // so onLoginResult and onResult run there.
        loginRepository.loginWithFacebook(accessToken.token, isNewUser, keepSession)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { user: UserApiModel?, error: Throwable? -> onLoginResult(user, error, onResult) }
            .let(disposables::add)
    }

    /**
     * Signs in (or up, for a new user) with the Google account of [task]; as loginWithFacebook.
     */
    fun loginWithGoogle(
        task: Task<GoogleSignInAccount>,
        isNewUser: Boolean,
        keepSession: Boolean,
        onResult: (UserApiModel?, Throwable?) -> Unit,
    ) {
        // Task.getResult throws on a failed task, so success is checked first; a failed task or a
        // null token skips the network call and still reports to onResult, with the task's
        // exception or, if it has none, an IllegalStateException.
        val idToken = if (task.isSuccessful) task.result?.idToken else null
        if (idToken == null) {
            onLoginResult(null, task.exception ?: IllegalStateException("Google sign-in failed"), onResult)
            return
        }
        loginRepository.loginWithGoogle(idToken, isNewUser, keepSession)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { user: UserApiModel?, error: Throwable? -> onLoginResult(user, error, onResult) }
            .let(disposables::add)
    }

    private fun onLoginResult(user: UserApiModel?, error: Throwable?, onResult: (UserApiModel?, Throwable?) -> Unit) {
        // The success handler runs on every outcome and gets both values; after it, at most one of
        // confirmation or error handling runs, and if both values are null neither does.
        UserLoginSuccessHandler(this)(user, error)
        if (user != null) {
            UserConfirmationHandler(this)(user)
        } else if (error != null) {
            handleThrowable(exception = error)
        }
        // The caller is told last, after prefs and error handling have already run.
        onResult(user, error)
    }

    fun stopAllSounds() {
        stopSound()
    }

    /**
     * Both of these public methods pass the error to the same base handling.
     */
    fun processApiError(error: ApiError) {
        handleThrowable(exception = error)
    }

    fun handleApiErrorDefault(error: ApiError) {
        handleThrowable(exception = error)
    }

    override fun onRetryRequested() {
        // When offline a retry does nothing; when online the current pending value of volumePrefs
        // is pushed into errorQueue.
        if (isNetworkConnected(NorbevexApp.instance)) {
            setLiveDataValue(errorQueue, volumePrefs.pending.value)
        }
    }
}
