/*
 * DataStore preference for the "network_type" string key; reads fall back to an empty string when
 * the key is absent.
 */
package app.model

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class NetworkTypePref(dataStore: DataStore<Preferences>): DataStorePref<String>(
    dataStore,
    stringPreferencesKey("network_type"),
    ""
)
