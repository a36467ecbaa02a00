package util

object Comparisons {

    /** Compares two values, a null one ordering before any other. */
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
