/*
 * Holds the platform line separator, read once from the system property.
 */
package app.norbevex

object TextConstants {
    @JvmField
    val LINE_SEPARATOR = System.getProperty("line.separator")!!
}
