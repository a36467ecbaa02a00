package math

import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.roundToLong

object MathUtils {

    /** Rounds half up to the nearest whole number, e.g. 287.5 gives 288. */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun round(value: Double): Long = value.roundToLong()

    /** A float rounded half up to an Int, as Math.round(float) does. */
    @JvmStatic
    fun round(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun floorToInt(value: Float): Int = floor(value).toInt()
}
