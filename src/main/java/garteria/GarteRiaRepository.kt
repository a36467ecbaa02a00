package garteria

import app.prefs.UserStore
import app.user.api.UserDataSource
import com.google.android.play.core.assetpacks.a1_2
import dialogs.DialogModel

/** The keys tutorial (GarteRia): it runs until the user has completed it. */
class GarteRiaRepository(private val userModelPrefs: UserStore, private val userRepository: UserDataSource) {

    @Volatile
    var isRunning: Boolean = false

    fun isFtueRunning(): Boolean = isRunning && !userModelPrefs.garteRiaCompleted

    /** Whether the user has seen the tutorial: its dialog's tap marks it, before the key game completes it. */
    fun isFtueShown(): Boolean = userModelPrefs.garteRiaSeen

    /** What the tutorial's dialog is doing; while it shows, the tutorial runs. */
    var dialogState: DialogModel? = null

    /** The intro is offered until the user has completed the tutorial, and not while it runs. */
    fun shouldShowIntro(): Boolean = !userModelPrefs.garteRiaCompleted && !isRunning

    /**
     * The tutorial's key game is played: the tutorial is completed and stops running, and the
     * backend is told (fetchUserFresh sends isGarteRiaFinished), whose user the next loads read.
     */
    fun completeFtueStep(disposables: ms.a_2) {
        if (isRunning) {
            userModelPrefs.garteRiaCompleted = true
            isRunning = false
            a1_2.addDisposable(userRepository.fetchUserFresh().subscribe({}, {}), disposables)
        }
    }

    /** The tutorial runs from its dialog's showing, through its close (COMPLETED_DIALOG), to its key game. */
    fun setDialogState(state: DialogModel, isFinished: Boolean) {
        dialogState = state
        isRunning = !isFinished
    }
}
