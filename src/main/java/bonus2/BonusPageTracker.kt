/*
 * Logs a popup event for the bonus page through the fragment's event handler.
 */
package bonus2

import popup.PopupType

class BonusPageTracker(val fragment: BonusFragment) : () -> Unit {

    override fun invoke() {
        val popupName = PopupType.BONUS_PAGE.toString()
        fragment.content.eventHandler.logPopup(popupName)
    }
}
