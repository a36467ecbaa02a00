/*
 * Posts DismissEvent on the view model's events for any animation event, without reading the event
 * itself.
 */
package com.synorio.norbevex.ui.dailybonus

import com.synorio.norbevex.ui.dailybonus.GiftBoxEvent.DismissEvent
import events.AnimationEvent
import viewmodel.updateValue

class ViewModelStatusListener(
        val viewModel: DailyBonusGiftBoxViewModel
) : Function1<AnimationEvent, Unit> {
    override fun invoke(event: AnimationEvent) {
        viewModel.events.updateValue(DismissEvent)
    }
}
