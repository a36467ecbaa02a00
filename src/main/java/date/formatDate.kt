package date

import app.util.dateformat.MonthDayYearDateFormat
import java.util.Date

/** This moment (milliseconds) as a date the user reads, for example "Mar 05, 2024". */
fun Long.formatDate(): String = synchronized(MonthDayYearDateFormat) { MonthDayYearDateFormat.format(Date(this)) }
