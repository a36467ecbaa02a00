/*
 * Gives ClockSource users the device's wall-clock time in epoch milliseconds.
 */
package clock

import app.util.dateformat.ClockSource

/** The device's clock. */
class SystemClockSource : ClockSource {
    override fun getTimeMillis(): Long = System.currentTimeMillis()
}
