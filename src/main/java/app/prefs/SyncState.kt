package app.prefs

import app.prefs2.IntPref

/** Volume mode state and its sync flags (implemented by app.prefs3.VolumeModePrefs). */
interface SyncState {
    val dirty: Boolean
    val committed: Boolean
    val initialized: Boolean
    val pending: IntPref
    fun refresh()
    fun flush()
    fun commit()
}
