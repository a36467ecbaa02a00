/*
 * Runs saga requests through MachineGameRepository.makeNetworkRequest against MainHost.app.server,
 * and checks SagaUserModel and UserVideoModel against the id of the user signed in through
 * MainHost. Each test calls signedIn first. The @After hook stops the server after every test,
 * including the one that has already stopped it to test the offline case. Requests run inside
 * runBlocking, so each assertion sees the finished Repository.Resource.
 */
package com.synorio.norbevex.saga.common

import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import android.os.Parcel
import com.synorio.norbevex.saga.common.models.AddressModel
import com.synorio.norbevex.saga.common.models.SagaUserModel
import com.synorio.norbevex.saga.common.models.UserFlagsModel
import com.synorio.norbevex.util.purchase.billing.model.InAppOrderModel
import com.synorio.norbevex.util.purchase.billing.model.InAppOrderTokenModel
import com.synorio.norbevex.saga.common.repository.machine.MachineGameRepository
import com.synorio.norbevex.saga.videos.models.UserVideoModel
import f5.Localizer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The saga layer's network requests and its signed-in user's rules, against the game-server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class SagaRepositoryTest {

    /**
     * Runs after every test, whether or not the test already stopped the server itself.
     */
    @After
    fun stop() = MainHost.app.server.stop()

    /**
     * Calls MainHost.device() and then MainHost.guestLogin(), and returns the user id that
     * userModelPrefs holds afterwards. The queue and video test compares models against this id;
     * the other tests only need the session.
     */
    private fun signedIn(): String {
        MainHost.device()
        MainHost.guestLogin()
        return MainHost.app.userModelPrefs.userId()
    }

    /** A saga request answers Success with the server's data, an ApiError with its message when the server refuses, NetworkError when no server answers. */
    @Test
    fun requestsMapTheServersAnswers() {
        signedIn()
        // Takes the first store item in the server's state, so the saved order names an item that
        // the server knows.
        val item = MainHost.app.server.state.storeItems.first().id
        val saved = runBlocking {
            MachineGameRepository.makeNetworkRequest { saveInAppOrder(InAppOrderModel(item, null, priceMicros = "990000", itemSource = null, purchasePoint = null)) }
        }
        // The result is cast straight to Success, so any other answer fails here with a
        // ClassCastException instead of an assertion message.
        val orderId = (saved as Repository.Resource.Success).data!!.orderId
        // The returned order id is found in the server's orders, so the request reached the same
        // state that the test reads.
        assertTrue(MainHost.app.server.state.orders.containsKey(orderId))

        val verified = runBlocking {
            MachineGameRepository.makeNetworkRequest { verifyInAppOrder(InAppOrderTokenModel("token"), orderId) }
        }
        // The order has not been paid, so verifying it is refused. The ApiError carries the
        // server's code 4002, its message with the order id, and null.
        assertEquals(Repository.Resource.ApiError(4002, "Order $orderId is not paid", null), verified)

        // With the server stopped, the same call gets no answer, which comes back as the fieldless
        // NetworkError.
        MainHost.app.server.stop()
        val offline = runBlocking {
            MachineGameRepository.makeNetworkRequest { verifyInAppOrder(InAppOrderTokenModel("token"), orderId) }
        }
        assertEquals(Repository.Resource.NetworkError, offline)
    }

    /** The signed-in user is "you" in a machine's queue and sees the win animation on their own winning video only. */
    @Test
    fun theSignedInUserIsKnownInQueuesAndVideos() {
        val me = signedIn()
        // Settings are loaded before Localizer.getString builds the expected label.
        MainHost.loadSettings()
        val flags = UserFlagsModel()
        // For the signed-in id, the queue name is the localized common_you string instead of the
        // user's name.
        assertEquals(Localizer.getString("common_you"), SagaUserModel(userId = me, name = "Ann Lee", flags = flags, balance = 0, wins = 0).userNameForMachineQueue)
        // For any other id, a two-word name is shortened to the first word plus the second word's
        // first letter, with no period.
        assertEquals("Ann L", SagaUserModel(userId = "other", name = "Ann Lee", flags = flags, balance = 0, wins = 0).userNameForMachineQueue)

        val video = UserVideoModel("url", "avatar", "Ann", 1L, isWin = true, isFromMachine = true, userId = me)
        assertTrue(video.shouldShowYouWinAnimation())
        // Each copy changes only one field. Turning isWin off, or giving another user id, is
        // enough to lose the animation.
        assertFalse(video.copy(isWin = false).shouldShowYouWinAnimation())
        assertFalse(video.copy(userId = "other").shouldShowYouWinAnimation())
    }

    /** A user sent in a parcel comes back whole: each nullable field, set or not, keeps its place. */
    @Test
    fun aUserSurvivesAParcel() {
        signedIn()
        // Some nullable fields are set and others are null (address is set, skillTier is null), so
        // each one must be read back in the order it was written.
        val user = SagaUserModel(userId = "u1", name = "Ann Lee", flags = UserFlagsModel(didPay = true), balance = 40,
            unclaimedPrizes = 2, wins = 3, address = AddressModel(city = "Oslo"), purchasesAmount = 1.5f,
            level = 7, skillTier = null, isOptedOut = false, googleCountry = "NO")
        val parcel = Parcel.obtain()
        user.writeToParcel(parcel, 0)
        // Rewinds to the start; without this, the read would begin after the written data.
        parcel.setDataPosition(0)
        val back = SagaUserModel.createFromParcel(parcel)
        parcel.recycle()
        assertEquals("Oslo", back.address!!.city)
        // The address is checked separately by its city and nulled on both sides, so comparing the
        // copies covers every other field.
        assertEquals(user.copy(address = null), back.copy(address = null))
    }
}
