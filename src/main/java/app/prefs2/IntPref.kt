/*
 * Int form of TypedPref, so callers can require an integer preference by its type.
 */
package app.prefs2

interface IntPref : TypedPref<Int>
