/*
 * Base for SimpleDateFormat singletons that keeps the US locale, so names are not localized.
 */
package app.util.dateformat

import java.text.SimpleDateFormat
import java.util.Locale

abstract class BaseDateFormat(pattern: String) :
    SimpleDateFormat(pattern, Locale.US)
