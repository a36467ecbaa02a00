package com.synorio.norbevex.ui.developer

import com.synorio.norbevex.Finger
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.synorio.norbevex.MainActivityHost
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.ui.developer.developermachinelist.NorbevexDeveloperMachineListFragment
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The developer menu as the profile drawer opens it, and its backend address switch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class DeveloperJobsTest {

    @Before
    fun signIn() = MainActivityHost.loginAsGuest()

    @After
    fun stop() { MainHost.finishLaunched(); MainActivityHost.app.server.stop() }

    @Test
    fun developerMenuSwitchesTheBackendAddressAndRestarts() {
        val main = MainActivityHost.launchMain().get()
        main.drawerLayoutsHelper.findProfileView()!!.onDeveloperMenuClick()
        val menu = MainActivityHost.shownAs<NorbevexDeveloperMenuFragment>(main)!!
        assertEquals("norbevexDeveloperMenuFragment", MainActivityHost.destination(main))
        val view = menu.requireView()
        val server = MainActivityHost.app.server
        // The address field starts with the backend address in use.
        assertEquals(server.url, view.findViewById<EditText>(R.id.nameInput)!!.text.toString())
        val other = server.url + "next/"
        view.findViewById<EditText>(R.id.nameInput)!!.setText(other)
        Finger.press(view.findViewById<TextView>(R.id.rightButton)!!)
        val prefs = MainActivityHost.app.getSharedPreferences("BACKEND_URL", Context.MODE_PRIVATE)
        assertEquals(other, prefs.getString("BACKEND_URL", null))
        // The app starts over from its launcher.
        val restart = shadowOf(MainActivityHost.app).nextStartedActivity
        assertEquals("com.synorio.norbevex.ui.main.SplashScreenActivity", restart?.component?.className)
    }

    /** The machine list's search finds a machine by its id typed in capitals. */
    @Test
    fun machineListSearchFindsAnIdTypedInCapitals() {
        synchronized(MainActivityHost.app.server.state) { MainActivityHost.app.server.state.users.values.forEach { it.admin = true } }
        val main = MainActivityHost.launchMain().get()
        main.drawerLayoutsHelper.findProfileView()!!.onDeveloperMenuClick()
        Finger.press(MainActivityHost.shownAs<NorbevexDeveloperMenuFragment>(main)!!.requireView().findViewById<View>(R.id.cancelButton)!!)
        val view = MainActivityHost.shownAs<NorbevexDeveloperMachineListFragment>(main)!!.requireView()
        val recycler = MainActivityHost.await(10_000) {
            view.findViewById<RecyclerView>(R.id.recycler)?.takeIf { (it.adapter?.itemCount ?: 0) > 1 }
        }!!
        view.findViewById<EditText>(R.id.search_text)!!.setText("M3")
        val all = recycler.adapter!!.itemCount
        // The list's 5-second poll puts the whole list back; a poll that lands while the search's list
        // is being diffed wins, and the search is pressed again.
        assertEquals(1, MainActivityHost.await(10_000) {
            Finger.press(view.findViewById<View>(R.id.find_and_scroll)!!)
            MainActivityHost.idle(500)
            recycler.adapter!!.itemCount.takeIf { it != all }
        })
    }

    /**
     * The machine list's special-machines switch, then a machine's row: its daily free round opens
     * on the bounded machine screen; when the machine goes down for maintenance, the screen closes
     * back to the machine list.
     */
    @Test
    fun aBoundedMachineOpenedFromTheMachineListClosesBackToItWhenTheMachineGoesDown() {
        val server = MainActivityHost.app.server
        synchronized(server.state) { server.state.users.values.forEach { it.admin = true } }
        val main = MainActivityHost.launchMain().get()
        // A pending network re-test would close the machine screen on its own.
        MainHost.component.networkManagerProvider.get().networkState.update { it.copy(needToReTestNetworkConnection = false) }
        main.drawerLayoutsHelper.findProfileView()!!.onDeveloperMenuClick()
        Finger.press(MainActivityHost.shownAs<NorbevexDeveloperMenuFragment>(main)!!.requireView().findViewById<View>(R.id.cancelButton)!!)
        val view = MainActivityHost.shownAs<NorbevexDeveloperMachineListFragment>(main)!!.requireView()
        Finger.press(view.findViewById<View>(R.id.switch_special_machines)!!)
        // The machines' rows (each with its maintenance notes field), the prize rows gone.
        val list = view.findViewById<RecyclerView>(R.id.recycler)!!
        MainHost.idleUntil(10_000) {
            list.childCount > 0 && !list.isAnimating && (0 until list.childCount).all { list.getChildAt(it).findViewById<View>(R.id.inputField) != null }
        }
        Finger.press(list.getChildAt(0))
        MainHost.idleUntil(20_000) { MainActivityHost.destination(main) == "boundedMachineFragment" }
        assertEquals("boundedMachineFragment", MainActivityHost.destination(main))
        // The machine the round has joined at the stand-in goes down.
        val machine = { synchronized(server.state) { server.state.machines.values.firstOrNull { it.current?.userId == server.state.users.values.single().id } } }
        MainHost.idleUntil(20_000) { machine() != null }
        synchronized(server.state) { machine()!!.let { it.isActive = false; server.live.publishMachine(it) } }
        MainHost.idleUntil(10_000) { MainActivityHost.destination(main) == "norbevexDeveloperMachineListFragment" }
        assertEquals("norbevexDeveloperMachineListFragment", MainActivityHost.destination(main))
    }
}
