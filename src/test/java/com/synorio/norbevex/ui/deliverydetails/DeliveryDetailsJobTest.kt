package com.synorio.norbevex.ui.deliverydetails

import android.graphics.Rect
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.Finger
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
import org.junit.Assert.assertNull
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
        scrollToAndPress(form.binding!!.deliveryDetailsCountryClickSpace)
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) is ChooseCountryFragment }
        val picker = ConnectedMain.shown(main) as ChooseCountryFragment
        val list = picker.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.synorio.norbevex.R.id.choose_country_recycler)!!
        val adapter = list.adapter as CountryListAdapter
        val countries = adapter.currentList.filterIsInstance<CountryItem.Country>().filter { !it.isCurrent }
        assertEquals(server.state.countries.filter { it.delivery }.map { it.code }, countries.map { it.country.countryCode })

        val position = adapter.currentList.indexOf(countries.first { it.country.countryCode == "GB" })
        // The user scrolls the list to the country's row and presses it.
        list.scrollToPosition(position)
        MainHost.idleUntil(5_000) { list.findViewHolderForAdapterPosition(position)?.itemView?.isShown == true }
        Finger.press(list.findViewHolderForAdapterPosition(position)!!.itemView)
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
        scrollToAndPress(form.binding!!.deliveryDetailsBrimeTixClickSpace)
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

    /**
     * An empty required field refuses the save: the city shows the backend's copy for it under the
     * field, and no address reaches the server.
     */
    @Test
    fun emptyCityShowsItsErrorAndSavesNothing() {
        val main = launch()
        val form = openForm(main)
        val binding = form.binding!!
        // A new user's form shows the address fields once the user chooses to enter the address.
        scrollToAndPress(binding.deliveryDetailsEnterAddressManually)
        binding.apply {
            deliveryDetailsFirstNameEditText.setText("Ada")
            deliveryDetailsLastNameEditText.setText("Byron")
            deliveryDetailsEmailEditText.setText("ada@example.org")
            deliveryDetailsPhoneNumberEditText.setText("+15555550100")
            deliveryDetailsAddressEditText.setText("10 Main Street")
            deliveryDetailsStateEditText.setText("IL")
            deliveryDetailsPostalCodeEditText.setText("62701")
        }
        scrollToAndPress(binding.deliveryDetailsActionButton)

        // The field's error shows under it (the press's click comes a frame later).
        val city = binding.deliveryDetailsCityInput
        MainHost.idleUntil(2_000) { city.findViewById<TextView>(com.google.android.material.R.id.textinput_error)?.isShown == true }
        val error = city.findViewById<TextView>(com.google.android.material.R.id.textinput_error)
        assertTrue(error?.isShown == true)
        assertEquals(copy("shipping_validation_error_empty_field"), error!!.text.toString())
        val user = server.state.users.values.single()
        MainHost.idleUntil(2_000) { user.address != null }
        assertNull(user.address)
        assertTrue(ConnectedMain.shown(main) is DeliveryDetailsFragment)
    }

    /** The backend's copy for [key] as the game-server stand-in serves it. */
    private fun copy(key: String) =
        java.io.File(gameserver.LiveMachineState.COPY_FILE).readLines().first { it.startsWith("$key\t") }.substringAfter('\t')

    companion object {
        /** Fills the form with a US address and sends it. */
        fun submitUsAddress(form: DeliveryDetailsFragment) {
            form.viewModel.selectedCountry.value = common.util.ConsumableValue(form.viewModel.countries.first { it.countryCode == "US" })
            scrollToAndPress(form.binding!!.deliveryDetailsEnterAddressManually)
            form.binding!!.apply {
                deliveryDetailsFirstNameEditText.setText("Ada")
                deliveryDetailsLastNameEditText.setText("Byron")
                deliveryDetailsEmailEditText.setText("ada@example.org")
                deliveryDetailsPhoneNumberEditText.setText("+15555550100")
                deliveryDetailsAddressEditText.setText("10 Main Street")
                deliveryDetailsCityEditText.setText("Springfield")
                deliveryDetailsStateEditText.setText("IL")
                deliveryDetailsPostalCodeEditText.setText("62701")
            }
            scrollToAndPress(form.binding!!.deliveryDetailsActionButton)
        }

        /** The form is taller than the screen: the user scrolls it until [view] shows, then presses it. */
        private fun scrollToAndPress(view: View) {
            val scroll = generateSequence(view.parent) { it.parent }.filterIsInstance<ScrollView>().first()
            // The form is laid out (its shown fields, its typed texts) before the user scrolls it.
            MainHost.idleUntil(2_000) { !scroll.isLayoutRequested }
            val at = Rect().also { view.getDrawingRect(it); scroll.offsetDescendantRectToMyCoords(view, it) }
            scroll.scrollTo(0, at.top)
            Finger.press(view)
        }
    }
}
