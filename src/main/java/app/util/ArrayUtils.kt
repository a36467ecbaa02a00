package app.util

/** Conversions of boxed number lists to primitive arrays, for the animator APIs. */
object ArrayUtils {
    @JvmStatic
    fun toFloatArray(values: Collection<Number>): FloatArray = FloatArray(values.size).also { out ->
        values.forEachIndexed { index, value -> out[index] = value.toFloat() }
    }

    @JvmStatic
    fun toFloatArray(values: Array<out Number>): FloatArray = FloatArray(values.size) { values[it].toFloat() }
}
