/*
 * String form of TypedPref, so callers can require a string preference by its type.
 */
package app.prefs2

interface StringPref : TypedPref<String>
