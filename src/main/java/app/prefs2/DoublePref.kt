/*
 * Double form of TypedPref, so callers can require a double preference by its type.
 */
package app.prefs2

interface DoublePref : TypedPref<Double>
