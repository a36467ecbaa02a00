/*
 * Routes the lobby search view model's navigation events to screens while the fragment is resumed.
 * run suspends in repeatOnLifecycle, which starts a fresh CollectNavigationJob each time the
 * fragment reaches RESUMED and cancels it when the fragment leaves that state. As a result, events
 * are handled only while the fragment is resumed. SearchNavigationCollector maps each event to a
 * directions object, an action or a prize-info display.
 */
package lobby.search.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.injection.ToTierUpAction
import app.lifecycle.lifecycleOf
import app.navigation.navigateSafely
import app.navigation.navigateTo
import com.synorio.norbevex.ui.lobby.search.LobbySearchFragment
import com.synorio.norbevex.ui.lobby.search.LobbyAction as LobbySearchNavigation
import com.synorio.norbevex.util.dialogs.prize.PrizeLimitationType
import com.google.android.play.core.assetpacks.a1_2
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveLiveDataJob(private val fragment: LobbySearchFragment) {

    suspend fun run() {
        // repeatOnLifecycle returns only once the lifecycle is destroyed, so the caller's
        // coroutine stays suspended here until then.
        lifecycleOf(fragment).repeatOnLifecycle(Lifecycle.State.RESUMED) {
            CollectNavigationJob(fragment).run()
        }
    }

    private class CollectNavigationJob(private val fragment: LobbySearchFragment) {

        suspend fun run() {
            // Collection runs until the resumed block is cancelled. A new collector is built on
            // each resume.
            fragment.viewModel.navigationChannel.collect(SearchNavigationCollector(fragment))
        }

        private class SearchNavigationCollector(private val fragment: LobbySearchFragment) : FlowCollector<LobbySearchNavigation> {
            override suspend fun emit(value: LobbySearchNavigation) {
                when (value) {
                    is LobbySearchNavigation.ToMachineWatcher -> fragment.navigateTo(
                        LobbySearchToMachineDirections(value.mergedMachinePrizeModel, false)
                    )
                    is LobbySearchNavigation.ToMachineInfo -> fragment.navigateTo(
                        LobbySearchFragmentToMachineInfo(value.mergedMachinePrizeModel, value.prizeModel)
                    )
                    is LobbySearchNavigation.ToTierUpDialog -> {
                        val tierId = value.newTier
                        // A tier of 0 skips the dialog. The return ends only this emit, and the
                        // next event is still collected.
                        if (tierId == 0) return

                        fragment.navigateSafely(
                            ToTierUpAction(tierId)
                        )
                    }
                    is LobbySearchNavigation.ToPrizeInfo -> fragment.showPrizeInfo(
                        null,
                        a1_2.toPrizeInfo(value.prizeModel, null, null, null, null),
                        false
                    )
                    // ComingSoonAction is an object, so it is matched by equality rather than with
                    // is.
                    LobbySearchNavigation.ComingSoonAction -> fragment.navigateTo(
                        LobbySearchFragmentToUnavailablePrizeDialog(
                            PrizeLimitationType.NOT_YET_AVAILABLE
                        )
                    )
                }
            }
        }

    }

}
