package app.prefs2

/** A stored value read and written by suspending calls (a DataStore preference). */
interface PrefSource<T> {
    suspend fun read(): T

    suspend fun write(value: T)
}
