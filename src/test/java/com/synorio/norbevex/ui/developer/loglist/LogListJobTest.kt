/*
 * Walks the app under Robolectric from the developer menu to a machine's change log, against the
 * in-process game server whose state each test edits before launching the main screen. Both tests
 * log in a guest, set flags on every user under the state's lock, then go menu, cancel button,
 * machine list, first row, detail screen, log button, waiting for each screen with shownAs or
 * await. The first test compares the log's row count with that machine's changeLog. The second
 * expects the detail screen to stay without the developer flag.
 */
package com.synorio.norbevex.ui.developer.loglist

import com.synorio.norbevex.Finger
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.MainActivityHost
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.developer.developermachinedetail.NorbevexDeveloperMachineDetailFragment
import com.synorio.norbevex.ui.developer.developermachinelist.NorbevexDeveloperMachineListFragment
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The machine change log (LogListFragment) as a developer reaches it: developer menu, its machine
 * list, a machine's detail screen and its log button; the list shows the server's changes of that
 * machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class LogListJobTest {

    @After
    fun stop() { MainHost.finishLaunched(); MainActivityHost.app.server.stop() }

    @Test
    fun machineDetailsLogButtonListsTheMachinesChanges() {
        val server = MainActivityHost.app.server
        // The guest is logged in before the state is edited, so its user exists in
        // server.state.users when the flags are set.
        MainActivityHost.loginAsGuest()
        // Each machine has had its own number of changes (1, 2, 3, ...).
        synchronized(server.state) {
            server.state.users.values.forEach { it.developer = true; it.admin = true }
            // With three machines, n runs 0, 1, 2, giving them 1, 2 and 3 entries; the third gets
            // "change 0" to "change 2" at timestamps 0, 1000 and 2000.
            server.state.machines.values.forEachIndexed { n, m ->
                repeat(n + 1) { i ->
                    m.changeLog += mapOf("timestamp" to 1_000L * i, "userId" to "dev", "userName" to "Dev", "entityId" to m.id, "log" to "change $i")
                }
            }
        }
        val main = MainActivityHost.launchMain().get()
        main.drawerLayoutsHelper.findProfileView()!!.onDeveloperMenuClick()
        val menu = MainActivityHost.shownAs<NorbevexDeveloperMenuFragment>(main)!!
        // Here the menu's cancel button is what leads on to the machine list.
        Finger.press(menu.requireView().findViewById<View>(R.id.cancelButton)!!)
        val list = MainActivityHost.shownAs<NorbevexDeveloperMachineListFragment>(main)!!
        val recycler = MainActivityHost.await(10_000) {
            // Waits for at least one row, since row 0 is pressed next; a missing adapter counts as
            // empty.
            list.view?.findViewById<RecyclerView>(R.id.recycler)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }!!
        // Retries until row 0's view holder is bound; the !! fails the test if none comes within
        // ten seconds.
        Finger.press(MainActivityHost.await(10_000) { recycler.findViewHolderForAdapterPosition(0)?.itemView }!!)
        val detail = MainActivityHost.shownAs<NorbevexDeveloperMachineDetailFragment>(main)!!
        // The user's developer flag arrives with the user.
        MainActivityHost.await(8_000) { detail.viewModel.userModelPrefs.developer.get().takeIf { it } }
        Finger.press(detail.requireView().findViewById<View>(R.id.log_button)!!)
        val logList = MainActivityHost.shownAs<LogListFragment>(main)!!
        val entries = MainActivityHost.await(10_000) { logList.adapter?.takeIf { it.itemCount > 0 } }
        // The id comes from the log screen's own "machineModel" argument, and each machine has a
        // different count, so a log of the wrong machine would not match.
        val machineId = logList.requireArguments().let { androidx.core.os.BundleCompat.getParcelable(it, "machineModel", com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel::class.java) }!!.id
        assertEquals(synchronized(server.state) { server.state.machines[machineId]!!.changeLog.size }, entries?.itemCount)
        // toList compares a snapshot of the unrecognised requests.
        assertEquals(emptyList<Any>(), server.unknownRequests.toList())
    }

    /** An admin without the developer flag sees the machines, but the log button keeps the detail screen (a forbidden popup instead). */
    @Test
    fun logButtonNeedsTheDeveloperFlag() {
        val server = MainActivityHost.app.server
        MainActivityHost.loginAsGuest()
        // Only the admin flag is set; developer stays unset.
        synchronized(server.state) { server.state.users.values.forEach { it.admin = true } }
        val main = MainActivityHost.launchMain().get()
        main.drawerLayoutsHelper.findProfileView()!!.onDeveloperMenuClick()
        Finger.press(MainActivityHost.shownAs<NorbevexDeveloperMenuFragment>(main)!!.requireView().findViewById<View>(R.id.cancelButton)!!)
        val list = MainActivityHost.shownAs<NorbevexDeveloperMachineListFragment>(main)!!
        val recycler = MainActivityHost.await(10_000) {
            list.view?.findViewById<RecyclerView>(R.id.recycler)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }!!
        Finger.press(MainActivityHost.await(10_000) { recycler.findViewHolderForAdapterPosition(0)?.itemView }!!)
        val detail = MainActivityHost.shownAs<NorbevexDeveloperMachineDetailFragment>(main)!!
        // A fixed wait stands in for the first test's await on the developer flag, which never
        // becomes true here.
        MainActivityHost.idle(1_000)
        Finger.press(detail.requireView().findViewById<View>(R.id.log_button)!!)
        MainActivityHost.idle()
        // The destination is still the detail screen, so the log screen did not open.
        assertEquals("norbevexDeveloperMachineDetailFragment", MainActivityHost.destination(main))
    }
}
