package com.synorio.norbevex.ui.main.profile

import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class ProfileDialogsTest {

    @After
    fun stop() = MainHost.app.server.stop()

    @Test
    fun settingsDialogOpensFromTheMainActivity() {
        val main = MainHost.launchMain().get()
        println("dest: ${MainHost.destination(main)} shown ${MainHost.shown(main)}")
        main.navController.navigate(R.id.toProfileSettingsDialog)
        MainHost.idle()
        println("dest: ${MainHost.destination(main)} shown ${MainHost.shown(main)}")
        println("unknown: ${MainHost.app.server.unknownRequests}")
        assertEquals("profileSettingsDialog", MainHost.destination(main))
    }
}
