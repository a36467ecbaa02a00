package app.prefs

import app.model.DataStorePref

/** Stores the value in the preference (a failed write keeps the old value, see DataStorePref). */
suspend fun <T : Any> DataStorePref<T>.writeValue(value: T) = write(value)
