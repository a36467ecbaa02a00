/*
 * Emits a loaded next mission on the view model's state as a Success.
 */
package com.synorio.norbevex.util.dialogs.dailymission

import com.synorio.norbevex.util.dialogs.dailymission.model.DailyMissionModel

suspend fun DailyMissionDialogViewModel.handleDailyMissions(
    nextMission: DailyMissionModel
) {
    state.emit(NextMissionState.Success(nextMission))
}
