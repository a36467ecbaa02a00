package app.prefs2

import js.m_2
import rs.i_2
import vs.g0_2

/**
 * Typed preference, both readable and observable; the primitive interfaces below only fix T.
 */
interface TypedPref<T : Any?> {
    val value: T
    fun observe(scheduler: m_2, callback: (T) -> Unit): i_2
    fun flow(): g0_2
    fun clear()
    fun get(): T
    fun put(value: T)
    fun set(value: T)
}
