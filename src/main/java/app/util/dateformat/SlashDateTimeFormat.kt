/*
 * Singleton formatter with slash-separated month, day and year plus 24-hour time.
 */
package app.util.dateformat

object SlashDateTimeFormat : BaseDateFormat("MM/dd/yyyy HH:mm:ss")
