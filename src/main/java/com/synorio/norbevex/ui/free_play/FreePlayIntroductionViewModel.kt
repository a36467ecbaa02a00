/*
 * Holds the free-play introduction screen state. Construction fetches the assets, passes them
 * through IntroAssetsLoader, and publishes Loaded or Error into uiState, which starts as Loading.
 * Text fields go through StringResources.getText, while image fields are copied unchanged. A
 * separate user fetch for readyState begins only when enableUserReadyObserving is called. Both
 * subscriptions are passed to a1_2.addDisposable together with disposables.
 */
package com.synorio.norbevex.ui.free_play

import android.os.Parcelable
import com.synorio.norbevex.model.local.free_play.FreePlayIntroductionAssets
import com.google.android.play.core.assetpacks.a1_2
import common.SoundManager
import kotlinx.coroutines.flow.MutableStateFlow
import app.freeplay.FreePlayIntroductionProvider
import app.ui.freeplay.IntroAssetsLoader
import kotlinx.parcelize.Parcelize
import app.callbacks3.PopupProvider
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import app.rx.subscribeDefault
import app.rx.util.subscribeForResult
import app.ui.freeplay.IntroUserReadyHandler
import app.norbevex.StringResources
import app.user.api.UserDataSource
import app.norbevex.viewmodel.BaseViewModel
import viewmodel.reduceState

class FreePlayIntroductionViewModel(
    loginPrefs: SessionStore,
    networkPrefs: PrefsProvider,
    soundManager: SoundManager,
    stringAndPopupsInteractor: PopupProvider,
    userModelPrefs: UserStore,
    volumePrefs: SyncState,
    val freePlayRepository: FreePlayIntroductionProvider,
    val userRepository: UserDataSource,
) : BaseViewModel(
    soundManager, networkPrefs, userModelPrefs, stringAndPopupsInteractor, loginPrefs, volumePrefs
) {

    /**
     * Declared before init so that it already exists when the load callbacks write to it, even if
     * they run synchronously.
     */
    val uiState = MutableStateFlow<FreePlayIntroductionUiState>(FreePlayIntroductionUiState.Loading)

    init {
        // Built with this view model. The flatMap below swaps each fetched asset set for the
        // Single this loader returns.
        val assetsLoader = IntroAssetsLoader(this)
        freePlayRepository.getAssets()
            .flatMap { assets -> assetsLoader(assets) }
            .doOnSuccess { assets: FreePlayIntroductionAssets ->
                val loaded = FreePlayIntroductionUiState.Loaded(
                    topDescriptionImage = assets.topDescriptionImage,
                    topDescriptionText = StringResources.getText(assets.topDescriptionText),
                    middleDescriptionImage = assets.middleDescriptionImage,
                    middleDescriptionText = StringResources.getText(assets.middleDescriptionText),
                    bottomDescriptionImage = assets.bottomDescriptionImage,
                    bottomDescriptionText = StringResources.getText(assets.bottomDescriptionText),
                    ctaText = StringResources.getText(assets.ctaText),
                )
                // The lambda ignores the current state, so the whole state is replaced by the
                // built Loaded value.
                uiState.reduceState {
                    loaded
                }
            }
            .doOnError {
                // A failure from getAssets, the loader or the mapping in doOnSuccess ends up here.
                // No retry follows, so uiState stays Error.
                uiState.reduceState {
                    FreePlayIntroductionUiState.Error
                }
            }
            .subscribeDefault()
            .let { a1_2.addDisposable(it, disposables) }
    }

    /** False until the user model arrives after [enableUserReadyObserving]. */
    val readyState = MutableStateFlow(false)

    /** Fetches the user; its arrival marks the introduction ready (IntroUserReadyHandler). */
    fun enableUserReadyObserving() {
        // Each call starts a new fetch and registers another subscription, so repeated calls fetch
        // repeatedly.
        a1_2.addDisposable(userRepository.fetchUser().subscribeForResult(IntroUserReadyHandler(this)), disposables)
    }

    /**
     * Parcelable, so any state value can be written to a Parcel. Loading and Error are objects,
     * and only Loaded carries data.
     */
    sealed class FreePlayIntroductionUiState : Parcelable {

        @Parcelize
        object Loading : FreePlayIntroductionUiState()

        /**
         * Image fields keep the asset strings as given, while text fields already hold resolved
         * text.
         */
        @Parcelize
        data class Loaded(
            val topDescriptionImage: String,
            val topDescriptionText: String,

            val middleDescriptionImage: String,
            val middleDescriptionText: String,

            val bottomDescriptionImage: String,
            val bottomDescriptionText: String,

            val ctaText: String,
        ) : FreePlayIntroductionUiState()

        /**
         * Final state for a failed load. It carries no cause.
         */
        @Parcelize
        object Error : FreePlayIntroductionUiState()
    }
}
