package com.synorio.norbevex

import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The program's start: with the game-server stand-in running, the launcher activity (the splash)
 * runs its startup against it and opens the main activity, whose nav host shows the lobby (and, for
 * the new guest, its onboarding).
 * The start's classes are looked up by name, so this test compiles (and is skipped) while the
 * build does not include them yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class StartTest {

    @Test
    fun splashOpensTheMainActivityOnTheLobby() {
        val shown = StartRunner.runStart()
        assertEquals(StartRunner.MAIN_ACTIVITY, shown.activity)
        // The first start's new guest: the lobby, with its onboarding opened over it.
        assertEquals("com.synorio.norbevex.ui.lobby.LobbyFragment", shown.fragment)
        assertEquals("onBoardingDialog", shown.destination)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startIsBuilt() {
            assumeTrue("the start's classes are not in the build yet", StartRunner.startIsBuilt())
        }
    }
}
