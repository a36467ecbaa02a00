package com.synorio.norbevex.util.dialogs.dailymission

suspend fun DailyMissionDialogViewModel.handleDailyMissionException(
) {
    // Any failure falls back to idle, so observers see no error detail.
    state.emit(NextMissionState.NextMissionIdle)
}
