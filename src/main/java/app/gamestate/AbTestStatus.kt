/*
 * Contract for an A/B test's flags, which observeStatus refreshes.
 */
package app.gamestate

import io.reactivex.Single

interface AbTestStatus {

    val isEnabled: Boolean

    val isVisible: Boolean

    fun observeStatus(): Single<Unit>

}
