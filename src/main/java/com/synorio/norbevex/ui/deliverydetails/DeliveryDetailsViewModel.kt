/*
 * Holds the state of the delivery details form: the country lists read once from the user data
 * source, the selected country, the address finder rows and the stored address. Screens observe
 * the LiveData fields, and navigation requests go out through the events shared flow. The selected
 * country starts from the stored country name, and loadCountries fills it again later if no name
 * is selected.
 */
package com.synorio.norbevex.ui.deliverydetails

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.calls.BrimeTixRepository
import app.analytics2.AnalyticsEvents
import androidx.lifecycle.MutableLiveData
import app.norbevex.viewmodel.BaseViewModel
import com.synorio.norbevex.general.user.api.model.CountryModel
import common.util.ConsumableValue
import kotlinx.coroutines.flow.MutableSharedFlow
import models.AddressFinderListModel
import app.callbacks3.PopupProvider
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import common.SoundManager
import app.user.api.UserDataSource

class DeliveryDetailsViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    val eventHandler: AnalyticsEvents,
    val userRepository: UserDataSource,
    val brimeTixRepository: BrimeTixRepository
) : BaseViewModel(
    soundManager,
    networkPrefs,
    userModelPrefs,
    stringsAndPopupsInteractor,
    loginPrefs,
    volumePrefs
) {

    /**
     * Both lists are read once, when the view model is built, and are not refreshed afterwards.
     */
    val countries: List<CountryModel> = userRepository.getAddresses()
    val countryChoices: List<CountryModel> = userRepository.getOwnedItems()
    val events = MutableSharedFlow<DeliveryDetailsNavigation>()

    /**
     * findDefaultCountry runs during property initialization, so the wrapper can hold null when no
     * country name matches.
     */
    val selectedCountry = MutableLiveData(ConsumableValue(findDefaultCountry()))
    /**
     * Starts as a single Loading row, and the address finder screen resets it to that when its
     * view is destroyed.
     */
    val addressItems = MutableLiveData<List<AddressFinderListModel>>(listOf(AddressFinderListModel.Loading))
    val userModel = MutableLiveData(userModelPrefs.address)

    /** Fires when the form is closed, so the screen drops the changes not saved. */
    val closeEvent = MutableLiveData<Unit>()

    init {
        startObservingNetworkConnection()
    }

    /** Selects the stored country once the country list is there, unless one is selected already. */
    fun loadCountries() {
        if (getSelectedCountryName() == null) {
            selectedCountry.value = ConsumableValue(findDefaultCountry())
        }
    }

    /**
     * Needs a wrapper and a name that equals a countryChoices name exactly, case included, unlike
     * the case-insensitive lookup in findDefaultCountry; a selected "Germany" against a choice
     * "germany" gives false.
     */
    fun hasMatchingCountry() = selectedCountry.value != null && countryChoices.firstOrNull { it.countryName == getSelectedCountryName() } != null

    // The address finder serves only the countries whose addresses can be searched.
    fun showBrimeTix() = hasMatchingCountry()

    fun filterCountries(sequence: CharSequence?): List<CountryModel> {
        // A null query returns the whole list, and so does an empty one, because every string
        // contains "". Otherwise it matches name or code by substring, ignoring case, so "de"
        // finds a code "DE".
        return sequence?.let { query -> countries.filter { it.countryName.contains(query, true) || it.countryCode.contains(query, true) } } ?: countries
    }

    fun getSelectedCountryName() = selectedCountry.value?.take(true)?.countryName

    fun onCountryClicked() {
        // emit suspends, so it runs in viewModelScope; the default MutableSharedFlow() keeps no
        // replay, so an event sent while nothing collects is dropped.
        viewModelScope.launch { events.emit(DeliveryDetailsNavigation.ChooseCountry) }
    }

    fun onBrimeTixClicked() {
        viewModelScope.launch { events.emit(DeliveryDetailsNavigation.AddressFinder) }
    }

    fun findDefaultCountry(): CountryModel? {
        val deviceLocation = userModelPrefs.country.value
        // Matches the stored country against the names ignoring case, so "GERMANY" finds
        // "Germany"; it returns null when none match.
        return userRepository.getAddresses().find { it.countryName.equals(deviceLocation, ignoreCase = true) }
    }
}
