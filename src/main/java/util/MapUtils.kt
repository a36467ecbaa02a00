/*
 * Gives Java callers Kotlin's shared read-only empty map, typed per call.
 */
package util

object MapUtils {

    @JvmStatic
    fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()
}
