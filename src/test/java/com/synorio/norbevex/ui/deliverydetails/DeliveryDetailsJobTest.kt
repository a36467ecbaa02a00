package com.synorio.norbevex.ui.deliverydetails

import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.deliverydetails.brimetix.BrimeTixFragment
import models.AddressFinderListModel
import com.synorio.norbevex.ui.deliverydetails.choosecountry.ChooseCountryFragment
import com.synorio.norbevex.ui.deliverydetails.choosecountry.CountryItem
import com.synorio.norbevex.ui.deliverydetails.choosecountry.CountryListAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The delivery address form as the profile drawer opens it, its country picker and address finder, and the address saved at the game server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class DeliveryDetailsJobTest {
    private val server get() = MainHost.app.server

    @After fun stop() { server.stop() }

    /** The main screen as the splash opens it: the startup has loaded the delivery countries. */
    private fun launch() = ConnectedMain.launchFromSplash()

    private fun openForm(main: com.synorio.norbevex.ui.main.NorbevexMainActivity): DeliveryDetailsFragment {
        main.binding.profileView.onEditShippingClick()
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) is DeliveryDetailsFragment }
        MainHost.idle()
        return ConnectedMain.shown(main) as DeliveryDetailsFragment
    }

    @Test
    fun countryPickerListsTheDeliveryCountriesAndSetsTheChosenOne() {
        val main = launch()
        val form = openForm(main)
        form.binding!!.deliveryDetailsCountryClickSpace.performClick()
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) is ChooseCountryFragment }
        val picker = ConnectedMain.shown(main) as ChooseCountryFragment
        val list = picker.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.synorio.norbevex.R.id.choose_country_recycler)!!
        val adapter = list.adapter as CountryListAdapter
        val countries = adapter.currentList.filterIsInstance<CountryItem.Country>().filter { !it.isCurrent }
        assertEquals(server.state.countries.filter { it.delivery }.map { it.code }, countries.map { it.country.countryCode })

        val position = adapter.currentList.indexOf(countries.first { it.country.countryCode == "GB" })
        val row = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(row, position)
        row.itemView.performClick()
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) is DeliveryDetailsFragment }
        assertEquals("United Kingdom", (ConnectedMain.shown(main) as DeliveryDetailsFragment).binding!!.deliveryDetailsCountryEditText.text.toString())
    }

    /** The address finder serves only the countries whose addresses can be searched (the stand-in's US, not DE). */
    @Test
    fun addressFinderOpensForASearchableCountryOnly() {
        val main = launch()
        val form = openForm(main)
        form.viewModel.selectedCountry.value = common.util.ConsumableValue(form.viewModel.countries.first { it.countryCode == "DE" })
        assertFalse(form.viewModel.showBrimeTix())
        form.viewModel.selectedCountry.value = common.util.ConsumableValue(form.viewModel.countries.first { it.countryCode == "US" })
        assertTrue(form.viewModel.showBrimeTix())
        form.binding!!.deliveryDetailsBrimeTixClickSpace.performClick()
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) is BrimeTixFragment }
        val finder = ConnectedMain.shown(main) as BrimeTixFragment
        // The finder shares the form's view model (the delivery graph's), with the chosen country.
        assertEquals("US", finder.viewModel.selectedCountry.value?.take(true)?.countryCode)
        assertEquals(listOf(AddressFinderListModel.Loading), finder.viewModel.addressItems.value)
    }

    @Test
    fun addressFormSavesTheAddressAtTheServer() {
        val main = launch()

        val form = openForm(main)
        submitUsAddress(form)
        val user = server.state.users.values.single()
        MainHost.idleUntil(10_000) { user.address != null }
        assertEquals("Springfield", user.address?.get("city"))
    }

    companion object {
        /** Fills the form with a US address and sends it. */
        fun submitUsAddress(form: DeliveryDetailsFragment) {
            form.viewModel.selectedCountry.value = common.util.ConsumableValue(form.viewModel.countries.first { it.countryCode == "US" })
            form.binding!!.apply {
                deliveryDetailsFirstNameEditText.setText("Ada")
                deliveryDetailsLastNameEditText.setText("Byron")
                deliveryDetailsEmailEditText.setText("ada@example.org")
                deliveryDetailsPhoneNumberEditText.setText("+15555550100")
                deliveryDetailsAddressEditText.setText("10 Main Street")
                deliveryDetailsCityEditText.setText("Springfield")
                deliveryDetailsStateEditText.setText("IL")
                deliveryDetailsPostalCodeEditText.setText("62701")
                deliveryDetailsActionButton.performClick()
            }
        }
    }
}
