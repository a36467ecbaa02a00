/*
 * Reacts to a calendar state by opening the calendar dialog when a reward is available, then
 * refreshing the calendar banner and rebuilding the bonus items.
 */
package bonus2

import com.synorio.norbevex.repository.CalendarStateModel
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel
import app.machine.navigation.BonusNavigation

class CalendarStateHandler(val viewModel: BonusFragmentViewModel) :
    (CalendarStateModel) -> Unit {

    override fun invoke(state: CalendarStateModel) {
        val calendarModel = state.model

        if (calendarModel != null && calendarModel.isRewardAvailable) {
            viewModel.updateValue(
                viewModel.stateFlow,
                BonusNavigation.ShowCalendarDialog(calendarModel)
            )
        }

        // With no model the banner becomes null, which removes it. The rebuild follows so the list
        // reflects the new banner.
        viewModel.calendarBanner =
            calendarModel?.createBannerModel(viewModel.infoLoader.settings.dailyRewardDaysAmountForSwitch)
        viewModel.rebuildItems()
    }
}
