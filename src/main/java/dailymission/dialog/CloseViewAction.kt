package dailymission.dialog

import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionView

/** The primary button of a mission still ongoing: closes the view (the player goes to play). */
internal class CloseViewAction(private val view: DailyMissionView) : () -> Unit {
    override fun invoke() {
        view.onClose()
    }
}
