/*
 * Turns a claimed reward into a ShowClaimRewardAnimation event emitted on the view model's scope.
 * The reward must be non-null, or the call throws before anything is emitted.
 */
package com.synorio.norbevex.util.dialogs.calendar

import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.api.calendar.data.CalendarClaimedRewardApiModel
import kotlinx.coroutines.launch

class OnRewardClaimed(private val viewModel: SelnoZoViewModel) : (CalendarClaimedRewardApiModel?) -> Unit {
    override fun invoke(reward: CalendarClaimedRewardApiModel?) {
        val event = CalendarEvent.ShowClaimRewardAnimation(reward = reward!!)
        viewModel.viewModelScope.launch { viewModel.uiEvents.emit(event) }
    }
}
