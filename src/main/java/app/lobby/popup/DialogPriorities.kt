/*
 * Holds a fixed table of popup titles with their priorities, and a comparator that ranks lobby
 * popups by looking up their titles in that table.
 */
package app.lobby.popup

import com.synorio.norbevex.ui.lobby.LobbyEvent

object DialogPriorities {
    /**
     * Lookups take the first entry whose name equals the popup title, and a title that is not
     * listed scores 0, so it ranks below every listed dialog.
     */
    val DIALOGS = LinkedHashSet<DialogEntry>(20).apply { addAll(arrayOf(
        DialogEntry("FTUE popups", 121),
        DialogEntry("Demo low balance popup", 120),
        DialogEntry("Demo room welcome popup", 119),
        DialogEntry("Demo room awesome popup", 117),
        DialogEntry("Demo room winners offer popup", 118),
        DialogEntry("Reward Calendar", 117),
        DialogEntry("Reward Calendar intro pop up", 116),
        DialogEntry("Keys intro pop up", 115),
        DialogEntry("Subscription offer", 114),
        DialogEntry("Rate us", 105),
        DialogEntry("Tier tutorial", 104),
        DialogEntry("Tier up", 30),
        DialogEntry("Rolling Offer", 100),
        DialogEntry("TLPO", 90),
        DialogEntry("Personal Offer", 80),
        DialogEntry("Daily Mission", 70),
        DialogEntry("Tournament", 60),
        DialogEntry("Happy Hour", 55),
        DialogEntry("Free Play info", 2),
        DialogEntry("Braze", 1)
    )) }

    // Dialogs with a higher priority come first; among tier-up dialogs of equal priority the lower level comes first
    val PRIORITY_ORDER = Comparator<LobbyEvent.NamedPopup> { o1, o2 ->
        val priority2 = (DIALOGS.find { it.dialogName == o2.title }?.priority ?: 0) * 1000 -
            (if (o2 is LobbyEvent.TierUp) o2.newTier else 0)

        // The table priority is scaled by 1000 and the new tier is subtracted. For example, Tier
        // up at tier 3 scores 30*1000-3 = 29997 and ranks ahead of tier 5 at 29995, but behind
        // TLPO at 90000.
        val priority1 = (DIALOGS.find { it.dialogName == o1.title }?.priority ?: 0) * 1000 -
            (if (o1 is LobbyEvent.TierUp) o1.newTier else 0)

        // Comparing priority2 against priority1 reverses the natural order, so the largest score
        // sits at the head of a priority queue.
        compareValues(priority2, priority1)
    }
}
