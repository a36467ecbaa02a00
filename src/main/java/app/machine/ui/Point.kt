/*
 * Immutable pair of float coordinates, compared by value as a data class.
 */
package app.machine.ui

data class Point(val x: Float, val y: Float)
