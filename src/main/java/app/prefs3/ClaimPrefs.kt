/*
 * Maps the StepTracker contract onto three per-user preference values. step reads and writes the
 * shipments count, and the two flags each move one way, through startTask and stopTask.
 */
package app.prefs3

import android.content.SharedPreferences
import app.model.SharedPrefsBoolean
import app.model.SharedPrefsInt
import app.prefs.StepTracker

class ClaimPrefs(userPrefs: SharedPreferences) : StepTracker {

    private var shipmentsCount       by SharedPrefsInt    (userPrefs, SHIPMENTS_COUNT_PREF_KEY, default = 0)
    private var isFirstClaimOpening  by SharedPrefsBoolean(userPrefs, USER_FIRST_CLAIM, default = true)
    private var wasClaimTooltipShown by SharedPrefsBoolean(userPrefs, DID_CLAIM_TOOLTIP_SHOW, default = false)

    override var step: Int
        get() = shipmentsCount
        set(value) {
            shipmentsCount = value
        }

    /**
     * True until startTask runs, because the stored flag defaults to true and startTask only ever
     * sets it to false.
     */
    override val completed: Boolean
        get() = isFirstClaimOpening
    /**
     * False until stopTask sets the stored flag to true.
     */
    override val active: Boolean
        get() = wasClaimTooltipShown


    override fun startTask() {
        isFirstClaimOpening = false
    }

    override fun stopTask() {
        wasClaimTooltipShown = true
    }

    companion object {
        private const val USER_FIRST_CLAIM = "USER_FIRST_CLAIM"
        private const val SHIPMENTS_COUNT_PREF_KEY = "SHIPMENTS_COUNT_PREF_KEY"
        private const val DID_CLAIM_TOOLTIP_SHOW = "DID_CLAIM_TOOLTIP_SHOWN"
    }
}
