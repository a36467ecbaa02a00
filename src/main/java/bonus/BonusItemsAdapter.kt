/*
 * Lists the bonus page rows. One holder kind is chosen per BonusItemType, and each holder is given
 * the same action callback. Holders report user actions as BonusAction values. onAction maps each
 * action to a BonusEvent and sends it to the listener given at construction. Partial updates
 * arrive as Bundle payloads and are applied through restoreState, which avoids a full rebind.
 */
package bonus

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import app.prefs.PrefsRegistry
import app.ui.binding2.BonusBannerBinding
import app.ui.binding2.CardDetailsBinding
import app.ui.binding2.IconLabelsBinding
import app.ui.binding2.ListItemBinding
import app.ui.binding2.PersonalFreeRoundBinding
import app.ui.binding2.PromoBannerBinding
import app.ui.list.BaseViewHolder
import app.ui.list.ProgressAdapter
import com.synorio.norbevex.model.api.promotions.BonusItemType
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import ui.bonus.BonusAction
import ui.bonus.BonusEvent
import ui.bonus.CalendarBonusViewHolder
import ui.bonus.DailyFreeRoundViewHolder
import ui.bonus.GoldenFreeRoundHolder
import ui.bonus.LevelUpHolder
import ui.bonus.PersonalFreeRoundHolder
import ui.bonus.PromotionHolder
import ui.bonus.RewardedVideoBannerHolder

/**
 * The bonus page list. The view type is the item's BonusItemType value; each row's BonusAction is
 * turned into the BonusEvent that BonusFragment handles.
 */
class BonusItemsAdapter(
    context: Context,
    private val userLevelPrefs: PrefsRegistry,
    private val listener: (BonusEvent) -> Unit
) : ProgressAdapter<BonusItem, BonusAction>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BonusItem, BonusAction> =
        when (viewType) {
            // Daily free round rows use the card-details layout.
            BonusItemType.DAILY_FREE_ROUND.value ->
                DailyFreeRoundViewHolder(CardDetailsBinding.inflate(inflater, parent, false))
            // Personal and promotional free rounds share one holder and layout.
            BonusItemType.PERSONAL_FREE_ROUND.value, BonusItemType.PROMOTIONAL_FREE_ROUND.value ->
                PersonalFreeRoundHolder(PersonalFreeRoundBinding.inflate(inflater, parent))
            BonusItemType.GOLDEN_FREE_ROUND.value ->
                GoldenFreeRoundHolder(PromoBannerBinding.inflate(inflater, parent, false))
            BonusItemType.REWARDED_VIDEO.value ->
                RewardedVideoBannerHolder(ListItemBinding.inflate(inflater, parent, false))
            BonusItemType.CALENDAR.value ->
                CalendarBonusViewHolder(IconLabelsBinding.inflate(inflater, parent, false))
            // Only the level-up holder receives the user level prefs.
            BonusItemType.BONUS_LEVEL_UP.value ->
                LevelUpHolder(userLevelPrefs, BonusBannerBinding.inflate(inflater, parent, false))
            BonusItemType.SUBSCRIPTION_CLUBBER_GIFT.value ->
                // The clubber gift banner claims the gift when tapped.
                PromotionHolder(BonusBannerBinding.inflate(inflater, parent, false)).also { holder ->
                    holder.itemView.setOnClickListener { listener(BonusEvent.ClaimClubberGift) }
                }
            else -> PromotionHolder(BonusBannerBinding.inflate(inflater, parent, false))
        }

    override fun onBindViewHolder(holder: BaseViewHolder<BonusItem, BonusAction>, position: Int) {
        // Passes onAction as the callback, so every holder's actions come back through one mapping
        // before reaching listener.
        holder.bind(getItem(position), ::onAction)
    }

    /**
     * A change payload is the Bundle built by BonusItem.getChangePayload; the holder applies only
     * the changed keys.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder<BonusItem, BonusAction>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only Bundle payloads count. Payloads of any other type are ignored.
        val bundles = payloads.filterIsInstance<Bundle>()
        // With no Bundle payload, for example a payload list that is empty or holds only other
        // objects, the row gets a full bind.
        if (bundles.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Each Bundle is applied in order. For a list of two bundles, restoreState runs twice,
            // and keys in the second can overwrite those in the first.
            bundles.forEach { bundle -> holder.restoreState(bundle) }
        }
    }

    private fun onAction(action: BonusAction) {
        val event = when (action) {
            is BonusAction.Tooltip -> BonusEvent.Tooltip(action.tooltipV2)
            is BonusAction.PlayOnUnavailableVideoClick -> BonusEvent.ShakeVideoText(action.x, action.y)
            is BonusAction.PlayFreeRound -> BonusEvent.PlayFreeRound(action.freeRoundType)
            is BonusAction.Promotion -> BonusEvent.PromotionClick(action.model)
            is BonusAction.PurchaseBradeRa -> BonusEvent.StoreItemOffer(action.storeItemId, action.bradeRaPurchaseFromType)
            // Actions that carry no data map to fixed events.
            BonusAction.PlayAction -> BonusEvent.ShowRewardedVideo
            BonusAction.ExpiredAction -> BonusEvent.ReloadVideo
            // The timer finishing, a reward being claimed and a reload request all lead to the
            // same Refresh event.
            BonusAction.TimerFinishedAction -> BonusEvent.Refresh
            BonusAction.ClaimRewardAction -> BonusEvent.Refresh
            BonusAction.ReloadAction -> BonusEvent.Refresh
            BonusAction.UpgradeAction -> BonusEvent.UpgradeClick
            BonusAction.CloseAction -> BonusEvent.CloseStore
        }
        // One listener call per action. The adapter keeps no state of its own about events.
        listener(event)
    }
}
