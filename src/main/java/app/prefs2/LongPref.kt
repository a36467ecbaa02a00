/*
 * Long form of TypedPref, so callers can require a long preference by its type.
 */
package app.prefs2

interface LongPref : TypedPref<Long>
