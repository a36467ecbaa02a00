package com.synorio.norbevex.ui.bluesnappurchasedetails

import com.synorio.norbevex.Finger
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.store.StoreContainerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The card checkout as the profile drawer's free-shipping offer opens it, up to the payment provider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class PurchaseDetailsJobTest {
    private val server get() = MainHost.app.server

    @After fun stop() { server.stop() }

    @Test
    fun freeShippingOfferOpensTheCheckoutWhichHandsTheServersTokenToThePaymentProviderAndGrantsNothing() {
        val main = ConnectedMain.launch()
        // The store's load brings the country's subscription offer (the pending offer).
        Finger.press(main.binding.toolbar.binding!!.balanceView)
        val repo = MainHost.component.storeRepositoryProvider.get()
        MainHost.idleUntil(10_000) { repo.pendingOffer != null }
        MainHost.navHost(main).navController.popBackStack()
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) !is StoreContainerFragment }

        main.binding.profileView.onFreeShippingClick()
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) is PurchaseDetailsFragment }
        val checkout = ConnectedMain.shown(main) as PurchaseDetailsFragment
        val offer = server.state.subscriptionOffers.single { it.type == 0 }
        assertEquals(offer.price.toDouble(), checkout.viewModel.storeItem!!.price.toDouble(), 0.001)

        val user = server.state.users.values.single()
        val coins = user.coins
        // Pay by card, then confirm: the country may pay, and the checkout asks the server for the payment provider's token.
        Finger.press(checkout.binding!!.cardButton)
        Finger.press(checkout.binding!!.purchaseButton)
        MainHost.idleUntil(10_000) { checkout.viewModel.fenviviaService.token != null }
        assertTrue(checkout.viewModel.fenviviaService.token!!.startsWith("pay-${user.id}-"))
        MainHost.idleUntil(2_000) { false }
        assertEquals(coins, user.coins)
        assertEquals(R.id.norbevexPurchaseDetailsFragment, MainHost.navHost(main).navController.currentDestination?.id)
    }
}
