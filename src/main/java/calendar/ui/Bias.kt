/*
 * Holds a pair of horizontal and vertical bias values used together.
 */
package calendar.ui

data class Bias(
    val horizontal: Float,
    val vertical: Float
)
