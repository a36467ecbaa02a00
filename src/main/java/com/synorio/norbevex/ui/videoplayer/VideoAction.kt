/*
 * Names the one-shot actions the video screen emits: share, dismiss, play a machine, or share
 * progress. Share is visible only inside its module.
 */
package com.synorio.norbevex.ui.videoplayer

import com.synorio.norbevex.core_arch.NavigationEvent
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel

sealed class VideoAction {
    internal data class Share(val shareAction: NavigationEvent.ShareAction): VideoAction()
    object Dismiss : VideoAction()
    data class PlayMachine(val machineModel: MergedMachinePrizeModel): VideoAction()
    class ShareVideoProgress : VideoAction() {
        /**
         * Every ShareVideoProgress instance compares equal to every other, which the constant hash
         * code matches.
         */
        override fun equals(other: Any?): Boolean = this === other || other is ShareVideoProgress

        override fun hashCode(): Int = 0

        override fun toString(): String = "ShareVideoProgress(show=false)"
    }
}
