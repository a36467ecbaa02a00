/*
 * Source of the current time as milliseconds in a Long.
 */
package app.util.dateformat

interface ClockSource {
    fun getTimeMillis(): Long
}
