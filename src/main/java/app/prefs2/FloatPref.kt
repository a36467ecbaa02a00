/*
 * Float form of TypedPref, so callers can require a float preference by its type.
 */
package app.prefs2

interface FloatPref : TypedPref<Float>
