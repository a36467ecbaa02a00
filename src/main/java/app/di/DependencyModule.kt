package app.di

/**
 * Supplies a dependency when it is first needed rather than when its user is built.
 */
interface DependencyModule<T> {
    fun get(): T
}
