package calendaranimation

/** Scales of the calendar content as it shrinks away after a claim. */
val contentHideScales: FloatArray = floatArrayOf(1.0f, 0.0f)
