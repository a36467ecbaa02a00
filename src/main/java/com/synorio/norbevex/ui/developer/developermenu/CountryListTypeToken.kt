/*
 * Holds List<CountryName> as a runtime type for Gson parsing.
 */
package com.synorio.norbevex.ui.developer.developermenu

import com.synorio.norbevex.model.local.CountryName
import com.google.gson.reflect.TypeToken

class CountryListTypeToken : TypeToken<List<CountryName>>()
