package ui.bonus

/**
 * What the calendar banner row reports to its holder's onEvent.
 */
sealed class CalendarBonusEvents {
    object Clicked : CalendarBonusEvents()
}
