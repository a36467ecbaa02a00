/*
 * Popup callback that ignores its Int, sets the app's sessionEnded flag, and finishes the current
 * activity; if there is none, the safe call finishes nothing.
 */
package popup

class SessionEndAction(private val owner: BannedUserPopupHandler): Function1<Int, Unit> {
    override fun invoke(it: Int): Unit {
        with(owner.app) {
            sessionEnded = true
            currentActivity?.finish()
        }
    }
}
