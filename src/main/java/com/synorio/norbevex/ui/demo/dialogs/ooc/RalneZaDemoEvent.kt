/*
 * One sealed event: a video reward carrying an optional reward model.
 */
package com.synorio.norbevex.ui.demo.dialogs.ooc

import com.synorio.norbevex.util.dialogs.reward.model.RewardDialogDataModel

sealed class RalneZaDemoEvent {

    data class OnVideoReward(val reward: RewardDialogDataModel?) : RalneZaDemoEvent()
}
