/*
 * Encodes three mutually exclusive states in one stored int: 0 reads as initialized, 1 (also the
 * default) as committed, and 2 as dirty. refresh, flush and commit write 2, 1 and 0 respectively.
 */
package app.prefs3

import android.content.SharedPreferences
import app.model.SharedPrefsInt
import app.prefs.SyncState
import app.prefs2.IntPref

class VolumeModePrefs(
    preferences: SharedPreferences
) : SyncState {


    private val volumeMode = SharedPrefsInt(preferences, KEY_VOLUME_MODE, default = DEFAULT_VALUE)

    /**
     * A stored value outside 0 to 2 makes all three flags false.
     */
    override val dirty: Boolean
        get() = pending.value == STATE_REFRESH

    override val committed: Boolean
        get() = volumeMode.get() == DEFAULT_VALUE

    override val initialized: Boolean
        get() = volumeMode.get() == STATE_COMMIT

    override val pending: IntPref
        get() = volumeMode

    override fun refresh() {
        pending.set(STATE_REFRESH)
    }

    override fun flush() {
        pending.set(DEFAULT_VALUE)
    }

    override fun commit() {
        pending.set(STATE_COMMIT)
    }

    companion object {
        private const val KEY_VOLUME_MODE = "VOLUME_MODE"
        private const val STATE_COMMIT = 0
        private const val DEFAULT_VALUE = 1
        private const val STATE_REFRESH = 2

    }
}
