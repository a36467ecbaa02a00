package app.cache

/** A key of a cached entry: keys that are equal name the same entry. */
abstract class CacheKeyBase {
    abstract override fun hashCode(): Int

    abstract override fun equals(other: Any?): Boolean
}
