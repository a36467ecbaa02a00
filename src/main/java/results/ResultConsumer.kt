package results

import app.result.UiResult

/** Takes a UI result; app.callbacks.FailureListener hands it a task's failure as UiResult.Error. */
interface ResultConsumer {
    fun accept(result: UiResult)
}
