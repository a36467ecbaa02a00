package com.synorio.norbevex.ui.deliverydetails

import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The delivery address form as the profile drawer opens it, saved at the game server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class DeliveryDetailsJobTest {
    private val server get() = MainHost.app.server

    @After fun stop() { server.stop() }

    @Test
    fun addressFormSavesTheAddressAtTheServer() {
        val main = ConnectedMain.launch()
        // The delivery countries, loaded by the user repository as the startup leaves them.
        var countries: Any? = null
        MainHost.component.userDataSourceProvider.get().logout().subscribe({ countries = it }, { countries = it })
        MainHost.idleUntil(10_000) { countries != null }

        main.binding.profileView.onEditShippingClick()
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) is DeliveryDetailsFragment }
        val form = ConnectedMain.shown(main) as DeliveryDetailsFragment
        MainHost.idle()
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
        val user = server.state.users.values.single()
        MainHost.idleUntil(10_000) { user.address != null }
        assertEquals("Springfield", user.address?.get("city"))
    }
}
