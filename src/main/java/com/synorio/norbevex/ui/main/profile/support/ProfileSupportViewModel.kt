/*
 * Holds the support dialog's state as a StateFlow of a parcelable data class and one-off events in
 * a SharedFlow that the dialog collects. Construction copies the delete-account-hidden flag from
 * infoLoader's settings into that state. The other constructor dependencies are passed straight to
 * BaseViewModel.
 */
package com.synorio.norbevex.ui.main.profile.support

import android.os.Parcelable
import kotlinx.coroutines.flow.MutableSharedFlow
import app.callbacks3.SettingsProvider as InfoLoader
import app.callbacks3.PopupProvider as StringsAndPopupsInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize
import app.prefs.SessionStore as LoginPrefsInteractor
import app.prefs.PrefsProvider as NetworkPrefsInteractor
import app.prefs.UserStore as UserAccountInteractor
import app.prefs.SyncState as VolumePrefsInteractor
import app.user.api.UserDataSource as UserRepository
import common.SoundManager
import app.norbevex.viewmodel.BaseViewModel

class ProfileSupportViewModel(
    soundManager: SoundManager,
    loginPrefs: LoginPrefsInteractor,
    volumePrefs: VolumePrefsInteractor,
    networkPrefs: NetworkPrefsInteractor,
    userModelPrefs: UserAccountInteractor,
    stringsAndPopupsInteractor: StringsAndPopupsInteractor,
    val userRepository: UserRepository,
    val infoLoader: InfoLoader,
) : BaseViewModel(
        soundManager,
        networkPrefs,
        userModelPrefs,
        stringsAndPopupsInteractor,
        loginPrefs,
        volumePrefs,
    ) {
    /**
     * By default the delete button is shown, and init replaces this with the value from settings.
     */
    val uiState = MutableStateFlow(ProfileSupportDialogUiState())

    /**
     * Has no replay or buffer, so emit waits for active collectors to take each event, and with
     * none the event is dropped.
     */
    val eventFlow = MutableSharedFlow<ProfileSupportDialogEvents>()

    init {
        // The flag is read once at construction, so later settings changes do not reach uiState
        // unless something else updates it.
        uiState.reduceState { copy(isDeleteAccountButtonHidden = infoLoader.settings.deleteAccountButtonIsHidden) }
    }

    @Parcelize data class ProfileSupportDialogUiState(
        val isDeleteAccountButtonHidden: Boolean = false,
    ) : Parcelable

    sealed class ProfileSupportDialogEvents : Parcelable {
        /**
         * This is the only subclass, so a handler of this sealed type has just this case to cover.
         */
        @Parcelize data class OnSupportUrlReceived(val url: String) : ProfileSupportDialogEvents()
    }
}
