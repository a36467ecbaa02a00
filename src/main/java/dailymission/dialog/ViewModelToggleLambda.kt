/*
 * Reloads daily missions with the argument false and returns whatever loadDailyMissions returns.
 */
package dailymission.dialog

import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionDialogViewModel

internal class ViewModelToggleLambda(private val model: DailyMissionDialogViewModel) :
    (Unit) -> Any {
    override fun invoke(p1: Unit): Any {
        return model.dailyMissionsRepository.loadDailyMissions(false)
    }
}
