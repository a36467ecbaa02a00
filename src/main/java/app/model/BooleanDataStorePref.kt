/*
 * DataStore Boolean preference under the given key name; reads give false when the key is absent
 * or cannot be read.
 */
package app.model

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class BooleanDataStorePref(dataStore: DataStore<Preferences>, key: String)
    : DataStorePref<Boolean>(dataStore, booleanPreferencesKey(key), false)
