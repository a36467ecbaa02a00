/*
 * Turns a non-null calendar model into a calendar-dialog navigation event on the view model's
 * state flow. A null model is ignored and emits nothing.
 */
package bonus2

import com.synorio.norbevex.api.calendar.data.CalendarApiDataModel
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel
import app.machine.navigation.BonusNavigation

class CalendarDataConsumer(val viewModel: BonusFragmentViewModel) :
    (CalendarApiDataModel?) -> Unit {

    override fun invoke(model: CalendarApiDataModel?) {
        model?.let {
            viewModel.updateValue(
                viewModel.stateFlow,
                BonusNavigation.ShowCalendarDialog(it)
            )
        }
    }
}
