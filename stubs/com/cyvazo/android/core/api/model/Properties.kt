// Stand-in for the Smartlook SDK's event properties (com.cyvazo.android.core.api.model.Properties):
// string values by name.
package com.cyvazo.android.core.api.model

class Properties {
    private val values = LinkedHashMap<String, String>()

    fun putString(name: String, value: String): Properties {
        values[name] = value
        return this
    }

    fun getString(name: String): String? = values[name]

    fun toMap(): Map<String, String> = LinkedHashMap(values)
}
