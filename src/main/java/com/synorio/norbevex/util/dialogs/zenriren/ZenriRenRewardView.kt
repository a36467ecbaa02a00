/*
 * A frame-based tile that inflates an icon tile into itself and shows one reward's amount text and
 * picture. It also holds the Parcelable reward data and its reward-type enum. setupReward picks
 * the text format and drawable from the reward type, and Hilt injects soundManager after
 * construction.
 */
package com.synorio.norbevex.util.dialogs.zenriren

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenRewardView.ZenriRenRewardType.COINS
import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenRewardView.ZenriRenRewardType.FREE_ROUNDS
import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenRewardView.ZenriRenRewardType.FREE_SHIPPING_DAYS
import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenRewardView.ZenriRenRewardType.KEYS
import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenRewardView.ZenriRenRewardType.TICKETS
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.IconTileBinding
import formatting.formatDefaultLocale
import app.glide.loadImage as load
import javax.inject.Inject
import common.SoundManager
import app.norbevex.StringResources

@AndroidEntryPoint
class ZenriRenRewardView(context: Context) : app.zenriren.InjectableFrameLayout(context, null) {
    /**
     * With attachToRoot set to true, the tile layout becomes a child of this view as soon as it is
     * constructed.
     */
    val binding = IconTileBinding.inflate(LayoutInflater.from(context), this, true)

    @Inject
    lateinit var soundManager: SoundManager

    init {
        // Turning off clipping lets scaled children draw past this view's bounds.
        clipChildren = false
    }

    /**
     * Only FREE_SHIPPING_DAYS puts the amount into a localized string template. Every other type
     * shows the bare number, so COINS with amount 250 shows "250". The image `when` covers all
     * five types, so adding a type requires a new branch there.
     */
    fun setupReward(reward: ZenriRenReward) {
        binding.rewardAmountTextView.text = when (reward.rewardType) {
            FREE_SHIPPING_DAYS -> StringResources.getString("purchase_celebration_popup_free_shipping")
                .formatDefaultLocale(reward.rewardAmount)

            else -> reward.rewardAmount.toString()
        }
        binding.rewardImageView.load(
            when (reward.rewardType) {
                FREE_SHIPPING_DAYS -> R.drawable.purchase_shipping
                COINS -> R.drawable.purchase_coins
                FREE_ROUNDS -> R.drawable.purchase_free_rounds
                TICKETS -> R.drawable.purchase_tickets
                KEYS -> R.drawable.purchase_celebration_keys
            }
        )
    }

    data class ZenriRenReward(
        val rewardType: ZenriRenRewardType,
        val rewardAmount: Int,
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * The type is written before the amount, and createFromParcel must read them back in that
         * same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                rewardType.writeToParcel(this, flags)
                writeInt(rewardAmount)
            }
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
         * reading looks up.
         */
        companion object CREATOR : Parcelable.Creator<ZenriRenReward?> {
            override fun createFromParcel(parcel: Parcel): ZenriRenReward =
                ZenriRenReward(
                    ZenriRenRewardType.createFromParcel(parcel),
                    parcel.readInt(),
                )

            override fun newArray(size: Int): Array<ZenriRenReward?> =
                arrayOfNulls(size)
        }
    }

    enum class ZenriRenRewardType : Parcelable {
        COINS,
        FREE_ROUNDS,
        TICKETS,
        KEYS,
        FREE_SHIPPING_DAYS,
        ;

        override fun describeContents(): Int = 0
        /**
         * Constants are stored by name. On reading, valueOf throws for a name that no longer
         * exists, and `!!` throws for a null string, so renaming a constant breaks parcels written
         * earlier.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<ZenriRenRewardType> {
            override fun createFromParcel(parcel: Parcel): ZenriRenRewardType =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<ZenriRenRewardType?> =
                arrayOfNulls(size)
        }
    }
}
