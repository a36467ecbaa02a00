package app.gamestate

import ws.j_2

interface AbTestStatus {

    val isEnabled: Boolean

    val isVisible: Boolean

    /**
     * Returns an observer that refreshes the status when it runs.
     */
    fun observeStatus(): j_2<*, Unit>

}
