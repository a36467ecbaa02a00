/*
 * View model for the demo-room finished dialog, holding only a prize repository.
 */
package com.synorio.norbevex.ui.demo.dialogs.finished

import app.calls.PrizeRepository
import app.norbevex.viewmodel.SimpleViewModel

class DemoRoomFinishedViewModel(
    val prizeRepository: PrizeRepository,
) : SimpleViewModel() { }
