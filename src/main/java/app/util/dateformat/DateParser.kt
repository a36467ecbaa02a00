/*
 * Singleton formatter using day-name, day, month, year, time and full zone-name fields.
 */
package app.util.dateformat

object DateParser : BaseDateFormat("EEE, dd MMM yyyy HH:mm:ss zzzz") {
}
