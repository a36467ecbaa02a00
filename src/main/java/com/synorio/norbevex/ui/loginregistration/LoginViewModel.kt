/*
 * Handles guest login, sign-up and sign-in. login first checks the stored terms agreement, then
 * runs the chosen LoginType against LoginRepository and fetches user data, with progress and
 * errors reported through BaseViewModel helpers. LoginType variants check their own fields
 * locally. The first failed check becomes an ApiError that carries a popup key, so local
 * validation failures take the same error path as server failures. The screen watches loadingState
 * to learn when login has finished.
 */
package com.synorio.norbevex.ui.loginregistration

import io.reactivex.android.schedulers.AndroidSchedulers
import analytics.AppsflyerManager
import api.error.ApiError
import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.google.android.play.core.assetpacks.a1_2
import common.SoundManager
import app.callbacks3.PopupProvider
import io.reactivex.Single
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import login.LoginRepository
import app.prefs.AppPrefs
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import app.rx.util.subscribeSingleWithError
import text.StringUtils
import app.user.api.UserDataSource
import common.util.ConsumableValue
import app.norbevex.viewmodel.BaseViewModel
import viewmodel.reduceState
import viewmodel.setLiveDataValue

class LoginViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    private val appsFlyerManager: AppsflyerManager,
    private val appPrefs: AppPrefs,
    private val loginRepository: LoginRepository,
    private val userRepository: UserDataSource,
) : BaseViewModel(
    soundManager = soundManager,
    loginPrefs = loginPrefs,
    volumePrefs = volumePrefs,
    networkPrefs = networkPrefs,
    userModelPrefs = userModelPrefs,
    stringsAndPopupsInteractor = stringsAndPopupsInteractor
) {

    /**
     * Starts false and is set true only after both the login and the user fetch succeed; nothing
     * here sets it back to false.
     */
    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val eventChannel: MutableSharedFlow<Any> = MutableSharedFlow()

    init {
        startObservingNetworkConnection()
    }

    /**
     * Steps run in order: the login call, then a fetch of the user data using the AppsFlyer id.
     * The no-connection indicator is shown on subscribe and hidden by doOnEvent on both success
     * and error. Errors go to processException first, then to the default API error handler.
     * loadingState turns true only on success; the login screens leave on it.
     */
    fun login(loginType: LoginType) {

        // Without a stored terms agreement, no request is made and the age popup is shown instead.
        if (!userModelPrefs.termsAgreed.get()) {
            showAgeRestriction()
            return
        }

        // Keeps the subscription in the view model's disposables
        a1_2.addDisposable(
            loginType.execute(loginRepository)
                .flatMap { userRepository.fetchRawResponse(appsFlyerManager.getAppsFlyerUid()).cast(Any::class.java) }
                // The view model's live data is set on the main thread.
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showNoConnection() }
                .doOnError(::processException)
                .doOnEvent { _, _ -> hideNoConnection() }
                .subscribeSingleWithError(
                    { reduceState(loadingState) { true } },
                    { handleApiError(it) }
                ),
            disposables
        )
    }

    /**
     * Each variant builds the login Single. Invalid input gives a Single that has already failed,
     * not a thrown exception, so it reaches login's doOnError and error handler like a server
     * error.
     */
    sealed class LoginType {
        abstract fun execute(loginRepository: LoginRepository): Single<UserApiModel>

        companion object {
            // Builds a Single that fails as soon as it is subscribed, with an ApiError that holds
            // only the popup key.
            fun errorResult(errorKey: String): Single<UserApiModel> =
                Single.error<UserApiModel>(
                    ApiError(errorPopupKey = errorKey)
                )
        }

        /**
         * Takes no input, so it skips validation and calls the repository directly.
         */
        object GuestLogin : LoginType() {
            override fun execute(loginRepository: LoginRepository) =
                loginRepository.loginAsGuest()
        }

        /**
         * Checks run in order and only the first failure is reported; for example, an invalid
         * first name and an invalid email give only Signup_invalid_first_name.
         */
        class SignUpLogin(
            val firstName: String,
            val lastName: String,
            val email: String,
            val password: String,
        ) : LoginType() {
            override fun execute(loginRepository: LoginRepository) = when {
                !a1_2.isValidName(firstName) -> errorResult("Signup_invalid_first_name")
                !a1_2.isValidName(lastName) -> errorResult("Signup_invalid_last_name")
                !a1_2.isValidEmail(email) -> errorResult("Signup_invalid_email")
                // The password is checked only for being blank here, with no length or format
                // rule.
                StringUtils.isBlank(password) -> errorResult("Signin_invalid_password")
                else -> loginRepository.signUp(firstName, lastName, email, password)
            }
        }

        /**
         * Checks the email before the password and uses the same error keys as sign-up, so both
         * forms show the same popups.
         */
        data class SignIn(val email: String, val password: String) : LoginType() {
            override fun execute(loginRepository: LoginRepository) = when {
                !a1_2.isValidEmail(email) -> errorResult("Signup_invalid_email")
                StringUtils.isBlank(password) -> errorResult("Signin_invalid_password")
                else -> loginRepository.signIn(email, password)
            }
        }
    }

    /** Asks the server to send a password reset link to [email]. */
    fun resetPassword(email: String): io.reactivex.Completable = loginRepository.resetPassword(email)

    /**
     * Looks the popup up by key and shows it with an empty callback, so dismissing it triggers
     * nothing further.
     */
    fun showAgeRestriction() {
        val popup = stringsAndPopupsInteractor
            .getPopup("USER_NOT_ELIGIBLE_FOR_GAME_BY_AGE_ANDROID")

        showPopup(popup) { _ -> }
    }
}
