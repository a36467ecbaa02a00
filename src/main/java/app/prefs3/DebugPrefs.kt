/*
 * Backs the FlagPrefs switches with SharedPreferences: each property hands its reads and writes to
 * a SharedPrefsBoolean or SharedPrefsString bound to one fixed key, so values outlive the process
 * and every instance built on the same SharedPreferences sees the same values.
 */
package app.prefs3

import android.content.SharedPreferences
import app.model.SharedPrefsBoolean
import app.model.SharedPrefsString
import app.prefs.FlagPrefs

class DebugPrefs(prefs: SharedPreferences) : FlagPrefs {

    override var isUs: Boolean by SharedPrefsBoolean(prefs, "IS_US", false)

    override var isTcp: Boolean by SharedPrefsBoolean(prefs, "IS_TCP", false)

    /**
     * Stored under SHOW_IP_TOAST, so renaming the property must keep that key or saved values are
     * lost.
     */
    override var showToast: Boolean by SharedPrefsBoolean(prefs, "SHOW_IP_TOAST", false)

    override var showLatency: Boolean by SharedPrefsBoolean(prefs, "SHOW_LATENCY", false)

    override var showSagaIcon: Boolean by SharedPrefsBoolean(prefs, "SHOW_SAGA_ICON", false)

    override var isDebugPayment: Boolean by SharedPrefsBoolean(prefs, "IS_DEBUG_PAYMENT", false)

    override var isEmailRequired: Boolean by SharedPrefsBoolean(prefs, "IS_EMAIL_REQUIRED", false)

    override var showMachineLevel: Boolean by SharedPrefsBoolean(prefs, "SHOW_MACHINE_LEVEL", false)

    /**
     * The only flag here that defaults to true, so prizes are sent until this key is written
     * false.
     */
    override var shouldSendPrizes: Boolean by SharedPrefsBoolean(prefs, "SHOULD_SEND_PRIZES", true)

    /**
     * Exposed as the pref object rather than a delegated Boolean, so callers read and write it
     * through that object.
     */
    override val billingInfo: SharedPrefsBoolean = SharedPrefsBoolean(prefs, "USER_IS_MACHINE_ID", false)

    override var isEligibleForEasterEggs: Boolean by SharedPrefsBoolean(prefs, "IS_USER_ELIGIBLE_FOR_EASTER_EGGS", false)

    override var shouldSkipFtues: Boolean by SharedPrefsBoolean(prefs, "SHOULD_SKIP_FTUES", false)

    override var forcedStoreCountry: String by SharedPrefsString(prefs, "FORCED_STORE_COUNTRY")
}
