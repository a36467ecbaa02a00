/*
 * Exposes one Long, availableTill; its unit and meaning are left to implementers.
 */
package app.norbevex

interface Expirable {
    val availableTill: Long
}
