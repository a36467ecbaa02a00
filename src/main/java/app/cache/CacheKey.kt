/*
 * Value key for cache entries: two keys are equal when source, tag and version all match, and
 * hashCode combines the same fields with multiplier 31, with a null tag hashing to 0.
 */
package app.cache

import app.source.CacheSource
import app.util.IntEnums

class CacheKey(val source: CacheSource, val tag: String?, val version: Int) : CacheKeyBase() {

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + IntEnums.hash(version)
        return result
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is CacheKey -> source == other.source &&
                    tag == other.tag &&
                    version == other.version
            else -> false
        }
    }

}
