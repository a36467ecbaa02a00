/*
 * Keeps a dialog flow's stage as a DialogModel ordinal in a profile preference and moves it
 * forward through show. show only writes a later stage unless forced. start, stop, hide, reset and
 * the init observer choose the next stage from VIP status, the completion flag, a developer skip
 * flag and the configured flow. setListener marks the flow completed after a fresh user fetch. The
 * boolean status properties compare the stored stage against thresholds and are all false while
 * keysActive is off.
 */
package app.vip

import app.analytics2.AnalyticsEvents
import app.prefs.AppPrefs
import app.prefs.FlagPrefs
import app.prefs.UserStore
import app.callbacks3.SettingsProvider
import app.user.api.UserDataSource
import app.rx.util.subscribeSingle
import ixnodor.contract.IxnoDorDialogContract
import ixnodor.model.DialogConfig
import ixnodor.model.DialogModel

import com.google.android.play.core.assetpacks.a1_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class DialogStateManager(
    val eventHandler: AnalyticsEvents,
    val appPrefs: AppPrefs,
    val developerPrefs: FlagPrefs,
    val userModelPrefs: UserStore,
    val infoLoader: SettingsProvider,
    val userRepository: UserDataSource,
) : IxnoDorDialogContract {
    init {
        // When the progress flag turns true while the flow waits in IDLE_BECOME_VIP, the stage
        // moves to READY_TO_SHOW_DIALOG. The check runs on the main thread.
        userModelPrefs.progress.observe(AndroidSchedulers.mainThread()) { milestone ->
            if (milestone && state == DialogModel.IDLE_BECOME_VIP) {
                show(DialogModel.READY_TO_SHOW_DIALOG)
            }
        }
    }

    override val state: DialogModel
        get() {
            // A stored number that matches no entry's ordinal falls back to IDLE.
            val ordinal = appPrefs.getProfileStore().get().toInt()
            return DialogModel.values().find { it.ordinal == ordinal } ?: DialogModel.IDLE
        }

    override fun start() {
        // A stage left at SHOWING_DIALOG or SHOWING_WIDGET is written back to
        // READY_TO_SHOW_DIALOG. force makes the write happen whatever the two stages' order is.
        if (state == DialogModel.SHOWING_DIALOG || state == DialogModel.SHOWING_WIDGET) {
            show(DialogModel.READY_TO_SHOW_DIALOG, force = true)
        }
        if (userModelPrefs.garteRiaCompleted || developerPrefs.shouldSkipFtues) {
            show(DialogModel.COMPLETED)
        } else if (state < DialogModel.READY_TO_SHOW_DIALOG) {
            when {
                isVip() -> show(DialogModel.READY_TO_SHOW_DIALOG)
                !userModelPrefs.progress.get() && config == DialogConfig.FIRST_LOBBY_AFTER_BECOME_VIP -> {
                    show(DialogModel.IDLE_BECOME_VIP)
                }

                !userModelPrefs.progress.get() && config == DialogConfig.FIRST_LOBBY_AFTER_OUT_OF_COINS -> {
                    show(DialogModel.IDLE_OUT_OF_COINS)
                }
            }
        }
    }

    override fun stop() {
        // Stopping with a non-VIP user still in an idle waiting stage moves the flow to
        // READY_TO_SHOW_DIALOG.
        if (!isVip() && (state == DialogModel.IDLE_BECOME_VIP || state == DialogModel.IDLE_OUT_OF_COINS)) {
            show(DialogModel.READY_TO_SHOW_DIALOG)
        }
    }

    override fun clear() {
        // force writes IDLE even though show otherwise ignores a stage that is not after the
        // stored one.
        show(DialogModel.IDLE, force = true)
    }

    override val config: DialogConfig
        get() {
            // A missing or unknown flow key falls back to FIRST_LOBBY_AFTER_BECOME_VIP.
            val configKey = infoLoader.settings.garteRiaFlow
            return DialogConfig.entries.find { it.key == configKey } ?: DialogConfig.FIRST_LOBBY_AFTER_BECOME_VIP
        }

    override val isVisible: Boolean
        get() = isFeatureEnabled && state >= DialogModel.SHOWING_WIDGET

    override fun setListener(compositeDisposable: ms.a_2) {
        // Once COMPLETED, no fetch is started. Otherwise any successful fetch sets the completion
        // flag, stores COMPLETED and resumes the analytics session; the fetched user is not
        // inspected. The subscription goes into the given composite, so its owner controls
        // disposal.
        if (state != DialogModel.COMPLETED) {
            a1_2.addDisposable(
                userRepository.fetchUserFresh()
                        .subscribeSingle { user ->
                            userModelPrefs.garteRiaCompleted = true
                            show(DialogModel.COMPLETED)
                            eventHandler.resumeSession()
                        },
                compositeDisposable,
            )
        }
    }

    override val isActive: Boolean
        get() = isFeatureEnabled && state >= DialogModel.SHOWING_DIALOG && state < DialogModel.COMPLETED

    override val isReady: Boolean
        get() = isFeatureEnabled && state >= DialogModel.SHOWING_DIALOG

    /**
     * True only at exactly COMPLETED_DIALOG, not at later stages.
     */
    override val isEnabled: Boolean
        get() = isFeatureEnabled && state == DialogModel.COMPLETED_DIALOG

    override fun reset() = updateRalneZaState()

    fun updateRalneZaState() {
        // A user who becomes VIP while waiting in IDLE_OUT_OF_COINS is moved to
        // READY_TO_SHOW_DIALOG.
        if (isVip() && state == DialogModel.IDLE_OUT_OF_COINS) {
            show(DialogModel.READY_TO_SHOW_DIALOG)
        }
    }

    override fun show(state: DialogModel, force: Boolean) {
        // The parameter shadows the property, so this.state is the stored stage. Without force,
        // only a later enum entry is written. Repeating the current stage, or passing an earlier
        // one, changes nothing.
        if (state > this.state || force) {
            appPrefs.getProfileStore().set(state.ordinal)
        }
    }

    override val isShowing: Boolean
        get() = isFeatureEnabled && state == DialogModel.READY_TO_SHOW_DIALOG

    override fun hide() {
        // Hiding only completes the flow when it is already marked completed or the developer skip
        // flag is set.
        if (userModelPrefs.garteRiaCompleted || developerPrefs.shouldSkipFtues) {
            show(DialogModel.COMPLETED)
        }
    }

    /**
     * VIP status is the same progress flag that the init observer watches.
     */
    fun isVip(): Boolean = userModelPrefs.progress.get()

    val isFeatureEnabled: Boolean get() = userModelPrefs.keysActive.get()
}
