/*
 * Holds state for a developer menu: preference values copied when the view model is built, three
 * LiveData slots, and a country list parsed from a bundled JSON asset. The flag and string
 * properties are plain fields, not live views of AppPreferences. The country list is not read when
 * the view model is built. It is read and parsed on the first call to getCountries, then reused
 * for the view model's lifetime.
 */
package com.synorio.norbevex.saga.developer.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.synorio.norbevex.saga.SagaInitializer
import com.synorio.norbevex.saga.developer.models.CountryName
import core.ViewModelContext
import com.google.gson.Gson as JsonConverter
import com.google.gson.reflect.TypeToken as TypeReference
import settings.AppPreferences
import app.user.api.UserDataSource as UserRepository

class DeveloperMenuViewModel(context: ViewModelContext, val userRepository: UserRepository) : BaseViewModel(context, userRepository) {
    //флаги
    var flagOne = AppPreferences.flagOne
    var flagTwo = AppPreferences.flagTwo
    var flagThree = AppPreferences.flagThree
    var flagFour = AppPreferences.flagFour
    var flagFive = AppPreferences.flagFive
    var flagSix = AppPreferences.flagSix
    var flagSeven = AppPreferences.flagSeven
    var flagEight = AppPreferences.flagEight
    var stringOne = AppPreferences.stringOne
    var flagNine = AppPreferences.flagNine
    var stringTwo = AppPreferences.stringTwo

    /**
     * Typed as LiveData over a MutableLiveData instance, so a writer must cast to post a value.
     */
    var loadingState: LiveData<Int> = MutableLiveData()
    var errorState: LiveData<Int> = MutableLiveData()
    var successState: LiveData<Int> = MutableLiveData()

    // Country list is read from the bundled asset on first access
    private val countries: List<CountryName> by lazy {
        val jsonConverter = JsonConverter()
        val json = SagaInitializer.applicationContext.assets.open("countries/countries.json").bufferedReader().use { it.readText() }
        // The anonymous TypeToken subclass keeps the List<CountryName> element type, so Gson
        // builds CountryName objects rather than generic maps.
        val type = object : TypeReference<List<CountryName>>() {}.type
        jsonConverter.fromJson<List<CountryName>>(json, type)
    }

    fun getCountries(): List<CountryName> = countries
}
