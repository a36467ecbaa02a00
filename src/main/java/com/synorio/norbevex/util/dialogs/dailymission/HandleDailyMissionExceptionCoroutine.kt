package com.synorio.norbevex.util.dialogs.dailymission

suspend fun DailyMissionDialogViewModel.handleDailyMissionException(
) {
    // Any failure falls back to idle, so observers see no error detail.
    state.emit(NextMissionState.NextMissionIdle)
}

/** The coroutine body launched when loading the next mission fails: the state goes idle. */
class HandleDailyMissionExceptionCoroutine(
    private val model: DailyMissionDialogViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = model.handleDailyMissionException()
}
