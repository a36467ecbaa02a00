/*
 * Suspending preference read and write, plus wrappers that block the calling thread with
 * runBlocking until each call finishes.
 */
package app.prefs2

import kotlinx.coroutines.runBlocking

interface DataStorePref<T : Any?> {
    suspend fun read(): T
    suspend fun write(value: T)

    fun getBlocking(): T = runBlocking { read() }

    fun setBlocking(value: T) = runBlocking { write(value) }
}
