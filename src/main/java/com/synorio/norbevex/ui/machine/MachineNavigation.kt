package com.synorio.norbevex.ui.machine

import com.synorio.norbevex.util.dialogs.lose.model.LoseDialogInfo
import com.synorio.norbevex.util.dialogs.prize.PrizeLimitationType
import com.synorio.norbevex.util.dialogs.won.AlveVikResult
import com.synorio.norbevex.util.dialogs.won.WonDialogPrizeModel

/**
 * Where the regular machine screen goes after a game, a leave request or a refused play: the
 * destinations RegularMachineViewModel emits through navigateTo.
 */
sealed class MachineNavigation {

    /** A prize won with coins: the won dialog with its result. */
    data class AlveVik(val result: AlveVikResult) : MachineNavigation()

    data class KeysPrizeWon(val prize: WonDialogPrizeModel) : MachineNavigation()

    data class FreePlayPrizeWon(val prize: WonDialogPrizeModel) : MachineNavigation()

    /** Sent after each win screen. */
    data object AfterWin : MachineNavigation()

    /** Keys were spent on a key game. */
    data object KeysSpent : MachineNavigation()

    data class LoseDialog(val info: LoseDialogInfo) : MachineNavigation()

    data class KeysLoseDialog(val info: LoseDialogInfo) : MachineNavigation()

    /** Sent after the lose dialog, or in its place when there is none. */
    class LoseFollowUp : MachineNavigation()

    /** A loss while the lose popup is off: only the summary of the game. */
    data class LoseSummary(val info: LoseDialogInfo) : MachineNavigation()

    data class KeysLoseSummary(val gameCostInKeys: Int) : MachineNavigation()

    data class FreePlayLoseSummary(val info: LoseDialogInfo) : MachineNavigation()

    /** Sent after each lose summary. */
    data object AfterLose : MachineNavigation()

    data object Exit : MachineNavigation()

    /** The user is in the queue: asks whether to leave it. */
    data object LeaveQueuePrompt : MachineNavigation()

    data object Close : MachineNavigation()

    /** Too few keys for a key game. */
    data object CylaRix : MachineNavigation()

    data class PrizeLimited(val limitationType: PrizeLimitationType) : MachineNavigation()
}
