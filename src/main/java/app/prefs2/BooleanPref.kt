/*
 * Boolean form of TypedPref, so callers can require a boolean preference by its type.
 */
package app.prefs2

interface BooleanPref : TypedPref<Boolean>
