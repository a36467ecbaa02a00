package app.braze

import kotlin.jvm.internal.Ref

/**
 * Runs when the in-app message the lobby asked for is dismissed: detaches itself and hands the
 * display result on, so the lobby shows the next message or its dialogs.
 */
class DismissCallback(
    private val onMessageResult: (Boolean) -> Unit,
    private val isDisplayed: Ref.BooleanRef,
    private val listener: BrazeInitializer.InAppListener,
) : () -> Unit {
    override fun invoke() {
        listener.onDismissCallback = null
        onMessageResult(isDisplayed.element)
    }
}
