package com.synorio.norbevex.ui.machine

import android.view.View
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.ui.ButtonState
import time.TimeFormatter

/** A turn on the regular machine screen as the player plays it against the stand-in: the claw button's presses. */
object MachineGame {
    /** One press of the claw button, as a finger gives it. */
    fun press(screen: RegularMachineFragment) {
        val button = screen.machineView!!.binding.machineControlPanel.binding.mainButton
        MainHost.idleUntil(20_000) { button.state.phase == ButtonState.ButtonPhase.IDLE && button.state is ButtonState.Moving }
        Finger.press(button.findViewById<View>(R.id.image)!!)
        MainHost.idleUntil(10_000) { button.state.phase == ButtonState.ButtonPhase.IDLE }
    }

    /** The control panel's play (its buy button) pressed, as a finger gives it. */
    fun pressPlay(screen: RegularMachineFragment) = Finger.press(screen.machineView!!.binding.machineControlPanel.binding.buyImage)

    /**
     * Right on, held as a player holds it: the stand-in has moved the claw, and the app's own clock
     * (the server's, read to the second from each reply, so it may step back up to a second) counts
     * the press it took as held, not as the first games' quick tap that a release would undo.
     */
    fun pressRightAndHold(screen: RegularMachineFragment, played: gameserver.GameSession) {
        press(screen)
        MainHost.idleUntil(10_000) { played.clawX == 1 && TimeFormatter.now() - screen.viewModel.lastRightDownTime > 350 + 1_000 }
    }

    /** The turn's four presses (right on, right off, forward on, forward off: the drop); the stand-in's result. */
    fun playToTheDrop(screen: RegularMachineFragment, played: gameserver.GameSession): gameserver.GameSession {
        pressRightAndHold(screen, played)
        repeat(3) { press(screen) }
        MainHost.idleUntil(10_000) { played.result != gameserver.ServerState.RESULT_UNSET }
        return played
    }
}
