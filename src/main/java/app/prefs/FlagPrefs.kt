/*
 * Declares debug switches as read-write properties; billingInfo alone is read-only, yielding a
 * SharedPrefsBoolean holder, and forcedStoreCountry is the one String setting.
 */
package app.prefs

import app.model.SharedPrefsBoolean

/** Developer and debug switches (implemented by app.prefs3.DebugPrefs). */
interface FlagPrefs {
    var isUs: Boolean
    var isTcp: Boolean
    var showToast: Boolean
    var showLatency: Boolean
    var showSagaIcon: Boolean
    var isDebugPayment: Boolean
    var isEmailRequired: Boolean
    var showMachineLevel: Boolean
    var shouldSendPrizes: Boolean
    val billingInfo: SharedPrefsBoolean
    var isEligibleForEasterEggs: Boolean
    var shouldSkipFtues: Boolean
    var forcedStoreCountry: String
}
