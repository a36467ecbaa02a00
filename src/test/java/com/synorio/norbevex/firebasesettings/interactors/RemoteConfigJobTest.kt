package com.synorio.norbevex.firebasesettings.interactors

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Remote settings: the A/B test groups the remote config holds are read back by the program's
 * sign-up and handed to the server with the new user; a blank value counts as no group.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class RemoteConfigJobTest {
    @After fun stop() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        MainHost.app.server.stop()
    }

    @Test fun guestSignUpCarriesTheRemoteAbTestGroups() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ABTEST_STORE" to "store_b", "ABTEST_ECONOMY" to "e2", "ABTEST_WR" to " "))
        MainHost.device()
        MainHost.guestLogin()
        val sent = MainHost.app.server.state.users.values.single().abTesting.toString()
        assertEquals(sent, true, "\"ABTEST_STORE\":\"store_b\"" in sent && "\"ABTEST_ECONOMY\":\"e2\"" in sent && "\"ABTEST_WR\":null" in sent)
        // the user the program keeps, as the server gave it back
        val params = MainHost.component.userUpdaterProvider.get().getUserOrNull().blockingGet().ABtestingParams!!
        assertEquals("store_b", params.ABTEST_STORE)
        assertNull(params.ABTEST_WR)
    }

    /** Without awaiting a fetch (the splash's refresh of a stored user) no group is read. */
    @Test fun skippingTheFetchReadsNoGroups() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ABTEST_STORE" to "store_b"))
        assertEquals(FirebaseAbTestConfigRepository.AbTestingParams(), FirebaseAbTestConfigRepository.observeAbTestingParams(true).blockingGet())
        assertEquals("store_b", FirebaseAbTestConfigRepository.observeAbTestingParams(false).blockingGet().ABTEST_STORE)
    }
}
