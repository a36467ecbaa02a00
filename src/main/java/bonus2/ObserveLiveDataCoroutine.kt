/*
 * While the fragment is resumed, collects store navigation effects and maps each to a bonus-page
 * action. Collection is cancelled when the lifecycle drops below resumed and starts again on the
 * next resume. Dismiss plays a golden free round, restore loads a rewarded video, refresh reloads
 * free rounds, and an achievement bonus shows a popup.
 */
package bonus2

import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.ui.main.SocialAuthType
import com.synorio.norbevex.ui.store.StoreEffect
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.LifecycleUtils

internal suspend fun observeLiveDataCoroutine(fragment: BonusFragment) {
    LifecycleUtils.lifecycleOf(fragment).repeatOnLifecycle(Lifecycle.State.RESUMED) {
        fragment.storeViewModel.childFragmentNavigation.collect(NavigationCollector(fragment))
    }
}

private class NavigationCollector(private val fragment: BonusFragment) :
    FlowCollector<StoreEffect> {

    override suspend fun emit(value: StoreEffect) {
        when (value) {
            StoreEffect.Dismiss -> fragment.playFreeRound(FreeRoundType.GOLDEN)
            StoreEffect.Restore -> fragment.content.loadRewardedVideo()
            StoreEffect.Refresh -> fragment.content.refreshFreeRounds()
            is StoreEffect.ShowAchievementBonus -> {
                // Google sign-in uses the welcome promotion coin amount, and every other auth type
                // uses the Facebook promotion amount.
                val coins = if (value.authType is SocialAuthType.GoogleAuth) {
                    fragment.content.welcomePromotionCoins
                } else {
                    fragment.content.facebookPromotionCoins
                }
                fragment.content.showAchievementBonusPopup(coins)
            }
            else -> Unit
        }
    }
}
