package animconstants

/**
 * Where the reward dialog's horizontal guide ends its reveal; the dialog sets it from its reward
 * count before the reveal, and the claim animation starts from it.
 */
var animMarginEnd: Float = 0.5f

/** The reveal lifts the gift box: its vertical guide runs from the middle up. */
val guideValues: FloatArray = floatArrayOf(0.5f, 0.3f)

/** On claim the vertical guide runs back from the lifted box to the middle. */
val marginPct: FloatArray = floatArrayOf(0.3f, 0.5f)

/** On claim the gift box shrinks away. */
val scaleFactor: FloatArray = floatArrayOf(1f, 0f)
