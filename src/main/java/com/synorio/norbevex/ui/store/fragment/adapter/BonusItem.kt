/*
 * Models the rows of a store bonus list as a sealed family of parcelable items that a
 * progress-list adapter can diff. For each row the adapter asks for a view type (itemType),
 * identity (areItemsTheSame), content equality (areContentsTheSame) and an optional partial-update
 * payload (getChangePayload). FreeRoundModel and CalendarBannerModel build payloads as Bundles
 * keyed by the companion constants, and the rest fall back to a null payload, meaning a full
 * rebind. PromotionModel turns its type and progress counters into text, button drawables and a
 * progress-bar offset. Most type switches end in a default branch; freeRoundType throws instead.
 */
package com.synorio.norbevex.ui.store.fragment.adapter

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.norbevex.LayoutSizes
import app.norbevex.StringResources
import bonus.FreeRoundAvailability
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.bonus.BonusApiModel
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.model.api.promotions.BonusItemType
import kotlinx.parcelize.Parcelize
import app.ui.list.ProgressAdapter.ProgressItem
import utils.appContext
import utils.putBooleanIfChanged
import utils.putIntIfChanged

/**
 * Subclasses share the BonusItemType given here; itemType stays abstract so each row chooses its
 * own view type.
 */
sealed class BonusItem(open val type: BonusItemType) : ProgressItem, Parcelable {

    /**
     * A null payload makes the list rebind a changed row in full; subclasses that can describe
     * partial changes override this.
     */
    override fun getChangePayload(other: ProgressItem): Any? = null
    abstract override val itemType: Int
    open val isVisible: Boolean = true

    @Parcelize
    data class FreeRoundModel(
        override val type: BonusItemType,
        val image: String,
        val availableRounds: Int,
        val expirationTime: Long,
        val counterBadgeVisibility: Boolean,
        val state: FreeRoundAvailability,
        val isPaid: Boolean? = null,
        val maxReward: Int? = null,
        val storeItemInfo: BradeRaStoreItemInfoModel? = null,
        val coinsToAcquireAmount: Int,
        val coinsToAcquireAmountNonVip: Int
    ) : BonusItem(type) {

        /**
         * Only the four free-round types map to a category; any other type reaching a
         * FreeRoundModel makes this getter throw IllegalStateException through error().
         */
        val freeRoundType: FreeRoundType
            get() = when (type) {
                BonusItemType.DAILY_FREE_ROUND -> FreeRoundType.DAILY
                BonusItemType.PERSONAL_FREE_ROUND -> FreeRoundType.PERSONAL
                BonusItemType.PROMOTIONAL_FREE_ROUND -> FreeRoundType.PROMOTIONAL
                BonusItemType.GOLDEN_FREE_ROUND -> FreeRoundType.GOLDEN
                else -> error("Should not get here. type = $type")
            }

        /**
         * The view type is the bonus type's numeric value, so the four free-round kinds can bind
         * to different view types.
         */
        override val itemType: Int
            get() = type.value

        /**
         * Visibility follows the availability state, so an INVISIBLE free round still exists in
         * the list but reports itself hidden.
         */
        override val isVisible: Boolean
            get() = state != FreeRoundAvailability.INVISIBLE

        /**
         * Data-class equality compares every constructor field, storeItemInfo included, so any
         * field change counts as new content.
         */
        override fun areContentsTheSame(other: ProgressItem) = other is FreeRoundModel && this == other

        override fun areItemsTheSame(other: ProgressItem): Boolean {
            // Identity is the image string alone, so two free rounds with the same image are
            // treated as the same row.
            return other is FreeRoundModel && image == other.image
        }

        /**
         * This returns null when the other item is not a FreeRoundModel, when the other item has a
         * null isPaid where this one is paid or a null maxReward that this one sets, or when nothing
         * differs.
         * The list then rebinds without a partial payload.
         */
        override fun getChangePayload(other: ProgressItem): Any? {
            val oldItem = other as? FreeRoundModel ?: return null
            if ((oldItem.isPaid == null && isPaid == true) || (oldItem.maxReward == null && maxReward != null)) return null
            // Every key is written only when its field differs between the two items. The explicit
            // puts store the old item's value, so the presence of a key is what marks a field as
            // changed.
            return Bundle().apply {
                putIntIfChanged(
                    coinsToAcquireAmountNonVip,
                    oldItem.coinsToAcquireAmountNonVip,
                    KEY_COINS_TO_ACQUIRE_AMOUNT_NON_VIP
                )
                putIntIfChanged(coinsToAcquireAmount, oldItem.coinsToAcquireAmount, KEY_COINS_TO_ACQUIRE_AMOUNT)
                if (image != oldItem.image)
                    putString(KEY_IMAGE, oldItem.image)
                putIntIfChanged(availableRounds, oldItem.availableRounds, KEY_AVAIABLE_ROUNDS)
                if (expirationTime != oldItem.expirationTime)
                    putLong(KEY_EXPIRATION_TIME, oldItem.expirationTime)
                if (state != oldItem.state)
                    putSerializable(KEY_STATE, oldItem.state)
                // isPaid is compared only when the old value is known. With an old null and a new
                // false or null nothing is recorded, and the check above has already handled an
                // old null with a new true.
                oldItem.isPaid?.let { isPaid ->
                    putBooleanIfChanged(this@FreeRoundModel.isPaid, isPaid, KEY_IS_PAID)
                }
                // Once the old maxReward is set, a new null still reaches the comparison, because
                // this item's nullable value is passed as it is.
                oldItem.maxReward?.let { maxReward ->
                    putIntIfChanged(this@FreeRoundModel.maxReward, maxReward, KEY_MAX_REWARD)
                }
                // Only an old store item id is tracked. A new id where there was none records
                // nothing, while dropping or changing the id stores the old one.
                oldItem.storeItemInfo?.storeItemId?.let { storeId ->
                    if (storeItemInfo?.storeItemId != storeId)
                        putString(KEY_STORE_ITEM_HIGH, storeId)
                }
                putBooleanIfChanged(
                    counterBadgeVisibility,
                    oldItem.counterBadgeVisibility,
                    KEY_COUNTER_BADGE_VISIBILITY
                )
            }.takeIf { it.size() != 0 }
        }
    }

    @Parcelize
    data class RewardedVideoBannerModel(
        override val type: BonusItemType = BonusItemType.REWARDED_VIDEO,
        val rewardedVideoBannerImage: String = defaultRewardedVideoBanner,
        val isVideoAvailable: Boolean? = null,
        val nextVideoAvailableFrom: Long? = null
    ) : BonusItem(type) {

        companion object {
            /**
             * Builds an android.resource URI from the app package name and the drawable's numeric
             * id. It is evaluated once, when the companion initialises, so the app context must
             * already be available by then.
             */
            val defaultRewardedVideoBanner: String =
                Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${appContext().packageName}/drawable/${R.drawable.offer_banner_rewarded_video}")
                    .toString()
        }

        /**
         * True only for exactly 0L. A null value or any other timestamp, such as 1500L, gives
         * false.
         */
        val isRewardedVideoAvailableByTime get() = nextVideoAvailableFrom != null && nextVideoAvailableFrom == 0L

        override val itemType: Int
            get() = type.value

        override fun areContentsTheSame(other: ProgressItem) = other == this

        override fun areItemsTheSame(other: ProgressItem): Boolean {
            // Identity is the bonus type, so at most one rewarded-video row per type is tracked as
            // the same item across updates.
            return other is RewardedVideoBannerModel && type == other.type
        }
    }

    @Parcelize
    data class PromotionModel(
        override val type: BonusItemType = BonusItemType.BONUS_TYPE_UNSET,
        val coinsToAdd: Int = 0,
        val progressCurrent: Int = 0,
        val progressMaximum: Int = 0,
        val title: String = "",
        val grade: Int = -1
    ) : BonusItem(type), Parcelable {

        /**
         * Copies the API model's fields one to one, in the primary constructor's order.
         */
        constructor(apiModel: BonusApiModel) : this(
            apiModel.type,
            apiModel.coinsToAdd,
            apiModel.progressCurrent,
            apiModel.progressMaximum,
            apiModel.title,
            apiModel.grade
        )

        override val itemType: Int
            get() = type.value

        /**
         * Each known type formats a string resource with coinsToAdd. The progress types also pass
         * progressMaximum first and choose the singular key when it is 1 or less. For example,
         * progressMaximum 3 uses the plural key, 1 uses the singular one, and any other type
         * yields "".
         */
        val description: String
            get() = when (type) {
                BonusItemType.BONUS_TYPE_FACEBOOK_CONNECT -> StringResources.getFormatted(
                    "new_bonus_facebook_subtitle",
                    coinsToAdd.toString()
                )
                BonusItemType.BONUS_TYPE_GOOGLE_CONNECT -> StringResources.getFormatted(
                    "new_bonus_google_subtitle",
                    coinsToAdd.toString()
                )
                BonusItemType.BONUS_INVITE_FRIENDS -> StringResources.getFormatted(
                    "new_bonus_invite_friends_subtitle",
                    coinsToAdd.toString()
                )
                BonusItemType.BONUS_WINS_BONUS -> StringResources.getFormatted(
                    if (isPlural()) "new_bonus_winner_bonus_subtitle"
                    else "new_bonus_winner_bonus_subtitle_singular",
                    progressMaximum.toString(),
                    coinsToAdd.toString()
                )
                BonusItemType.BONUS_GAMES_BONUS -> StringResources.getFormatted(
                    if (isPlural()) "new_bonus_big_bonus_subtitle"
                    else "new_bonus_big_bonus_subtitle_singular",
                    progressMaximum.toString(),
                    coinsToAdd.toString()
                )
                BonusItemType.BONUS_EXCHANGE_BONUS -> StringResources.getFormatted(
                    if (isPlural()) "new_bonus_exchange_master_subtitle"
                    else "new_bonus_exchange_master_subtitle_singular",
                    progressMaximum.toString(),
                    coinsToAdd.toString()
                )
                else -> ""
            }

        private fun isPlural(): Boolean = progressMaximum > 1

        /**
         * The connect types return null button text, the invite type returns a literal string
         * rather than a resource, and every other type uses the collect title.
         */
        val buttonText: String?
            get() = when (type) {
                BonusItemType.BONUS_TYPE_FACEBOOK_CONNECT,
                BonusItemType.BONUS_TYPE_GOOGLE_CONNECT -> null

                BonusItemType.BONUS_INVITE_FRIENDS -> "Invite"

                else -> StringResources.get("daily_bonus_collect_button_title")
            }

        @DrawableRes
        fun getButtonUp(): Int = when (type) {
            BonusItemType.BONUS_TYPE_FACEBOOK_CONNECT -> {
                if (isFull()) R.drawable.store_btn_fb
                else R.drawable.store_btn_fb_dissabled
            }
            BonusItemType.BONUS_TYPE_GOOGLE_CONNECT -> {
                if (isFull()) R.drawable.store_btn_google
                else R.drawable.store_btn_google_disabled
            }
            else -> {
                if (isFull()) R.drawable.store_btn_buy_square
                else R.drawable.store_btn_colletct_disabled
            }
        }

        @DrawableRes
        fun getButtonDown(): Int? = when (type) {
            BonusItemType.BONUS_TYPE_FACEBOOK_CONNECT -> {
                if (isFull()) R.drawable.store_btn_fb_down
                else null
            }
            BonusItemType.BONUS_TYPE_GOOGLE_CONNECT -> {
                if (isFull()) R.drawable.store_btn_google_down
                else null
            }
            else -> {
                if (isFull()) R.drawable.store_btn_collect_down
                else null
            }
        }

        @DrawableRes
        fun getPromoImage(): Int = when (type) {
            BonusItemType.BONUS_TYPE_FACEBOOK_CONNECT -> R.drawable.store_gift_fb_connect
            BonusItemType.BONUS_TYPE_GOOGLE_CONNECT -> R.drawable.store_gift_google_connect
            BonusItemType.BONUS_INVITE_FRIENDS -> R.drawable.store_gift_invite
            BonusItemType.BONUS_WINS_BONUS -> R.drawable.store_gift_purple
            BonusItemType.BONUS_GAMES_BONUS -> R.drawable.store_gift_play
            else -> R.drawable.store_gift_level_up
        }

        @DrawableRes
        fun getProgressViewBg(): Int = when (type) {
            BonusItemType.BONUS_WINS_BONUS -> R.drawable.progress_pink_bg
            BonusItemType.BONUS_GAMES_BONUS -> R.drawable.progress_turq_bg
            else -> R.drawable.progress_red_bg
        }

        val isProgress: Boolean
            get() = progressMaximum != 0

        val isNoProgress: Boolean
            get() = type in BonusItemType.BONUS_TYPE_FACEBOOK_CONNECT..BonusItemType.BONUS_INVITE_FRIENDS

        /**
         * With both counters at their default of 0 this is true, so rows without progress show the
         * enabled button drawables.
         */
        fun isFull(): Boolean {
            return progressCurrent == progressMaximum
        }

        val progressText: String
            get() {
                return progressCurrent.toString() + "/" + progressMaximum
            }

        fun getProgressMargin(): Float {
            var progressMargin = 0f
            if (!isFull()) {
                // Only types ordered between the games and exchange bonuses, and only while the
                // bar is not full, get a non-zero offset.
                if (type in BonusItemType.BONUS_GAMES_BONUS..BonusItemType.BONUS_EXCHANGE_BONUS) {
                    val itemWidth = LayoutSizes.itemWidth
                    // The bar is shifted left by the unfilled fraction of the item width. With
                    // current 3, maximum 4 and width 200 this gives (1 - 0.75) * -200 = -50.
                    progressMargin = (1 - (progressCurrent.toFloat() / progressMaximum)) * -itemWidth
                }
            }
            return progressMargin
        }

        /**
         * Any field difference, title and grade included, counts as changed content, and no
         * partial payload is built.
         */
        override fun areContentsTheSame(other: ProgressItem) = other == this

        override fun areItemsTheSame(other: ProgressItem): Boolean {
            // Identity is the bonus type, so one promotion row per type is matched across updates.
            return other is PromotionModel && type == other.type
        }
    }

    @Parcelize
    object SubscriptionClubberGiftBannerModel : BonusItem(BonusItemType.SUBSCRIPTION_CLUBBER_GIFT) {

        override val itemType: Int
            get() = BonusItemType.SUBSCRIPTION_CLUBBER_GIFT.value

        override fun areContentsTheSame(other: ProgressItem) = this == other

        override fun areItemsTheSame(other: ProgressItem): Boolean {
            return other is SubscriptionClubberGiftBannerModel
        }
    }

    @Parcelize
    data class CalendarBannerModel(
        val daysLeft: Int,
        val nextRewardTime: Long,
        val isDailySelnoZo: Boolean
    ) : BonusItem(BonusItemType.CALENDAR) {

        override val itemType: Int
            get() = BonusItemType.CALENDAR.value

        override fun areContentsTheSame(other: ProgressItem) = this == other

        override fun areItemsTheSame(other: ProgressItem): Boolean {
            // Any two calendar banners are the same row, so the list tracks at most one.
            return other is CalendarBannerModel
        }

        /**
         * Only the days left and the next reward time are tracked. A change to
         * isDailySelnoZo produces no payload, though areContentsTheSame still reports it as
         * changed.
         */
        override fun getChangePayload(other: ProgressItem): Any? {
            val oldItem = other as? CalendarBannerModel ?: return null
            return Bundle().apply {
                putIntIfChanged(daysLeft, oldItem.daysLeft, KEY_DAYS_LEFT)
                // As in the free-round payload, the old reward time is stored, so the key's
                // presence marks the change.
                if (nextRewardTime != oldItem.nextRewardTime) putLong(KEY_NEXT_REWARD_TIME, oldItem.nextRewardTime)
            }.takeIf { !it.isEmpty }
        }
    }

    /**
     * Keys shared by both payload builders; code reading a payload has to use these same
     * constants.
     */
    companion object {
        const val KEY_IMAGE = "KEY_IMAGE"
        const val KEY_AVAIABLE_ROUNDS = "KEY_AVAIABLE_ROUNDS"
        const val KEY_EXPIRATION_TIME = "KEY_EXPIRATION_TIME"
        const val KEY_STATE = "KEY_STATE"
        const val KEY_MAX_REWARD = "KEY_MAX_REWARD"
        const val KEY_STORE_ITEM_HIGH = "KEY_STORE_ITEM_HIGH"
        const val KEY_COUNTER_BADGE_VISIBILITY = "KEY_COUNTER_BADGE_VISIBILITY"
        const val KEY_IS_PAID = "KEY_IS_PAID"
        const val KEY_DAYS_LEFT = "KEY_DAYS_LEFT"
        const val KEY_NEXT_REWARD_TIME = "KEY_NEXT_REWARD_TIME"
        const val KEY_COINS_TO_ACQUIRE_AMOUNT = "KEY_COINS_TO_ACQUIRE_AMOUNT"
        const val KEY_COINS_TO_ACQUIRE_AMOUNT_NON_VIP = "KEY_COINS_TO_ACQUIRE_AMOUNT_NON_VIP"
    }
}
