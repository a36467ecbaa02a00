/*
 * Singleton formatter producing abbreviated month, two-digit day, comma and year.
 */
package app.util.dateformat

object MonthDayYearDateFormat : BaseDateFormat("MMM dd, yyyy")
