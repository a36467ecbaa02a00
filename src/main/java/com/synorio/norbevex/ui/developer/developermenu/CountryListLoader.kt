/*
 * Reads countries/countries.json from the app assets as text and parses it with Gson into a list
 * of CountryName. CountryListTypeToken keeps the generic element type, and one shared instance is
 * exposed.
 */
package com.synorio.norbevex.ui.developer.developermenu

import app.norbevex.AppContext
import com.google.gson.Gson
import com.synorio.norbevex.model.local.CountryName

class CountryListLoader : Function0<List<CountryName>> {

    companion object {
        val instance = CountryListLoader()
    }

    override fun invoke(): List<CountryName> {
        val json = AppContext.getContext().assets.open("countries/countries.json")
            .bufferedReader()
            .use { it.readText() }
        return Gson().fromJson(
            json, CountryListTypeToken().type
        )
    }
}
