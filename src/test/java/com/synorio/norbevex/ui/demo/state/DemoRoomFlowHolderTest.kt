package com.synorio.norbevex.ui.demo.state

import org.junit.Assert.assertEquals
import org.junit.Test

/** The demo room's state rules that the lobby's demo dialogs follow (see DemoDialogsJobTest). */
class DemoRoomFlowHolderTest {

    @Test
    fun winnersOfferNeedsASessionAndErrorsAndEndsMoveTheStateOn() {
        val holder = DemoRoomFlowHolder()
        assertEquals(DemoRoomFlow.Idle, holder.roomFlow.value)
        holder.showLowBalance(null)
        assertEquals(DemoRoomFlow.LowBalance(null), holder.roomFlow.value)
        // Without a session the winners offer leaves the state as it is ...
        holder.showWinnersOffer(null)
        assertEquals(DemoRoomFlow.LowBalance(null), holder.roomFlow.value)
        holder.showWinnersOffer("s1")
        assertEquals(DemoRoomFlow.WinnersOffer("s1"), holder.roomFlow.value)
        // ... while the "or reset" form leaves the demo room.
        holder.showWinnersOfferOrReset(null)
        assertEquals(DemoRoomFlow.Idle, holder.roomFlow.value)
        // A failed unlock offers the unlimited game again, as from the low balance dialog.
        holder.showError("s2")
        assertEquals(DemoRoomFlow.NorbevexUnlimited(true, "s2"), holder.roomFlow.value)
        holder.navigateToFreeGame()
        assertEquals(DemoRoomFlow.FullGameAccessUnlocked, holder.roomFlow.value)
        holder.clearFields()
        assertEquals(DemoRoomFlow.Finished, holder.roomFlow.value)
    }
}
