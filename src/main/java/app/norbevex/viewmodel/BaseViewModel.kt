/*
 * Base view model for the screens: it holds the prefs stores, sound manager and popup provider,
 * turns API errors into popups, and exposes popups and the no-connection flag as LiveData for the
 * fragment to show. handleThrowable filters to ApiError, handleApiError picks or builds a
 * PopupModel, and postPopup wraps it with its callback in a ConsumableValue on popupQueue.
 * Connection changes come from networkPrefs.tertiaryAccount and reach subclasses only through the
 * open hooks, once internetCallback or startObservingNetworkConnection has been called.
 */
package app.norbevex.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiError
import app.api.ApiErrorCode
import app.avatar.SubscriptionTiers
import app.callbacks3.PopupProvider
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import common.SoundManager
import common.util.ConsumableValue
import util.PairFactory
import com.synorio.norbevex.firebasesettings_api.popup.PopupButtonModel
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import kotlinx.coroutines.launch

open class BaseViewModel(
    val soundManager: SoundManager,
    val networkPrefs: PrefsProvider,
    val userModelPrefs: UserStore,
    protected val stringsAndPopupsInteractor: PopupProvider,
    val loginPrefs: SessionStore,
    val volumePrefs: SyncState
) : SimpleViewModel() {
    /**
     * Each emission is a new ConsumableValue around the popup and the (Int) -> Unit callback
     * passed with it; postPopup and showPopup write it.
     */
    internal val popupQueue: MutableLiveData<ConsumableValue<Pair<PopupModel, (Int) -> Unit>>> = MutableLiveData()
    val errorQueue: MutableLiveData<Any> = MutableLiveData<Any>()
    /**
     * Set true by showNoConnection and false by hideNoConnection.
     */
    val noConnectionState: MutableLiveData<Boolean> = MutableLiveData()

    open fun onConnectionChanged(connected: Boolean) {
    }

    /** The user as last read from the prefs once the connection is back. */
    protected val _userModel: MutableLiveData<UserApiModel?> = MutableLiveData()

    open fun onInternetStateChanged(isConnected: Boolean) {
    }

    open fun onInternetRestored() {
    }

    /**
     * Reports each change of the connection to onInternetStateChanged, and a connection that is
     * back to onInternetRestored.
     */
    fun internetCallback() {
        // Each call starts another coroutine in viewModelScope, which ends when the view model is
        // cleared. onInternetStateChanged sees every value, onInternetRestored only the true ones.
        viewModelScope.launch {
            networkPrefs.tertiaryAccount.observe(0) { connected ->
                onInternetStateChanged(connected)
                if (connected) {
                    onInternetRestored()
                }
            }
        }
    }

    open fun stopSound() {
        soundManager.stop()
    }

    fun startObservingNetworkConnection() {
        // Reads the same source as internetCallback but passes every value, true or false, to
        // onConnectionRestored.
        viewModelScope.launch {
            networkPrefs.tertiaryAccount.observe(0) { connected ->
                onConnectionRestored(connected)
            }
        }
    }

    fun getUserName(): String {
        return userModelPrefs.sessionToken
    }

    fun hideNoConnection() {
        setLiveDataValue(this.noConnectionState, false)
    }

    fun isUserLoggedIn(): Boolean {
        return SubscriptionTiers.isPercent95(userModelPrefs)
    }

    fun isUserInList(): Boolean {
        return SubscriptionTiers.percent95Tiers.contains(userModelPrefs.abTestGroup)
    }

    fun isUserVerified(): Boolean {
        return SubscriptionTiers.isSubscriber(userModelPrefs)
    }

    open fun onRetryRequested() {
    }

    open fun onConnectionRestored(connected: Boolean) {
    }

    open fun handleThrowable(
        onComplete: (Int) -> Unit = NoOpIntCallback3,
        exception: Throwable
    ) {
        // Any throwable other than ApiError is dropped with no popup, and onComplete is only
        // handed on for an ApiError.
        if (exception is ApiError) {
            handleApiError(exception, onComplete)
        }
    }

    /** An error of a request: an API error shows its popup, anything else is ignored. */
    fun processException(throwable: Throwable) {
        handleThrowable(exception = throwable)
    }

    open fun handleApiError(
        apiError: ApiError,
        onComplete: (Int) -> Unit = NoOpIntCallback2
    ) {
        val errorCode = apiError.code
        val ordinal = errorCode.ordinal
        // Codes whose ordinal is 9 or 16 produce no popup at all. The check depends on declaration
        // order in ApiErrorCode, so inserting or reordering constants changes which codes are
        // skipped.
        if (ordinal != 9 && ordinal != 16) {
            var errorToDisplay = apiError
            // An unavailable prize is reported as a common error
            if (errorCode == ApiErrorCode.PRIZE_UNAVAILABLE) {
                // The copy keeps serverCode, message, popup key and error name, so only the code
                // changes to ERROR_COMMON before the popup is chosen.
                errorToDisplay = ApiError(
                    ApiErrorCode.ERROR_COMMON,
                    apiError.serverCode,
                    apiError.errorMessage,
                    apiError.errorPopupKey,
                    apiError.fenviviaErrorName
                )
            }
            
            val errorPopupKey = errorToDisplay.errorPopupKey
            // A non-empty errorPopupKey wins over the code. A banned user whose error carries key
            // "x" gets popup "x"; only with an empty key does the fixed "user_banned_from_app"
            // popup apply.
            val popupModel1 = if (errorPopupKey.isNotEmpty()) {
                stringsAndPopupsInteractor.getPopup(errorPopupKey)
            } else {
                
                val errorText = errorToDisplay.errorMessage
                
                when (errorToDisplay.code) {
                    ApiErrorCode.ERROR_WITH_POPUP_KEY -> {
                        // For this code the message text is itself the popup key.
                        stringsAndPopupsInteractor.getPopup(errorText)
                    }
                    ApiErrorCode.ERROR_USER_IS_BANNED -> {
                        stringsAndPopupsInteractor.getPopup("user_banned_from_app")
                    }
                    else -> {
                        // The fallback popup is built locally. Its key is the numeric code of
                        // errorToDisplay, its title is the provider's tag, its message is the
                        // error text, and it has a single OK button, all under the "en" entry
                        // only. A PRIZE_UNAVAILABLE error with an empty key lands here with
                        // ERROR_COMMON's code.
                        val code = errorToDisplay.code.code.toString()
                        val header = stringsAndPopupsInteractor.tag
                        val body = hashMapOf("en" to errorText)
                        val headerMap = hashMapOf("en" to header)
                        val stringMapOf = hashMapOf("en" to "OK")
                        val bottomButton = PopupButtonModel(
                            image = "green_button.png",
                            titleMap = stringMapOf
                        )
                        PopupModel(
                            button1 = bottomButton,
                            message = body,
                            title = headerMap
                        ).also { it.key = code }
                    }
                }
            }
            postPopup(PairFactory.create(popupModel1, onComplete))
        }
    }

    fun isSoundEnabled(): Boolean {
        return userModelPrefs.progress.value
    }

    fun showPopupWithDefault(popupModel: PopupModel) {
        // NoOpIntCallback1 ignores whatever Int the popup reports.
        postPopup(PairFactory.create(popupModel, NoOpIntCallback1))
    }

    fun showNoConnection() {
        setLiveDataValue(this.noConnectionState, true)
    }

    fun postPopup(pair: Pair<PopupModel, (Int) -> Unit>) {
        setLiveDataValue(popupQueue, ConsumableValue(pair))
    }

    /**
     * Same effect as postPopup, taking the model and callback separately.
     */
    fun showPopup(popupValueFromKey: PopupModel, onClick: (Int) -> Unit) {
        val pair = PairFactory.create(popupValueFromKey, onClick)
        setLiveDataValue(popupQueue, ConsumableValue(pair))
    }

    object NoOpIntCallback1 : (Int) -> Unit {
        override fun invoke(p1: Int) {
        }
    }
}
