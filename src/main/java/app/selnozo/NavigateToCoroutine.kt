/*
 * Emits the destination on the view model's navigation flow, suspending until emitValue returns.
 */
package app.selnozo

import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDestination
import com.synorio.norbevex.util.dialogs.calendar.SelnoZoViewModel
import app.norbevex.viewmodel.emitValue

internal suspend fun SelnoZoViewModel.navigateTo(destination: SelnoZoDestination) {
    navigationFlow.emitValue(destination)
}
