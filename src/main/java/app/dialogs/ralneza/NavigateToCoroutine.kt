/*
 * Suspend helper that emits a navigation destination into the view model's event flow.
 */
package app.dialogs.ralneza

import com.synorio.norbevex.ui.demo.dialogs.ooc.RalneZaDemoNavigation
import com.synorio.norbevex.ui.demo.dialogs.ooc.RalneZaDemoViewModel
import viewmodel.emitValue

suspend fun NavigateToCoroutine(model: RalneZaDemoViewModel, destination: RalneZaDemoNavigation) {
    model.eventFlow.emitValue(destination)
}
