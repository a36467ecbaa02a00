package app.prefs2

import app.model.DataStorePref
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Writes the value to the preference; run with runBlocking where the write must finish first. */
class SetBlockingCoroutine<T : Any>(
    private val pref: DataStorePref<T>,
    private val value: T,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pref.write(value)
    }
}
