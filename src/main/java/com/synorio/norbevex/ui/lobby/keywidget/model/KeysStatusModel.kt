/*
 * Models the key widget's state as a parcelable sealed hierarchy: either the key feature is
 * absent, or it is one of four concrete states. Each of those states carries a key balance and a
 * refill cap, plus extra fields for timers, recharge pricing or ad refills. Each also ends with a
 * dummy field, which takes part in data class equality. The makeCopy methods rebuild whichever
 * concrete state is present, so callers need not know its subtype.
 */
package com.synorio.norbevex.ui.lobby.keywidget.model

import android.os.Parcelable

import animation.PrizeHeaderAnimator
import kotlinx.parcelize.Parcelize

sealed class KeysStatusModel: Parcelable {
    /**
     * A singleton with no balance or cap; it is not a KeyFeatureAvailable, so makeCopy cannot be
     * called on it.
     */
    @Parcelize
    object NoKeyFeature: KeysStatusModel()

    /**
     * Both properties are open so each data class redeclares them in its own constructor, which
     * puts them into that class's equals, copy and parcel.
     */
    sealed class KeyFeatureAvailable(
        open val keysBalance: Int,
        open val refillCap: Int
    ): KeysStatusModel() {
        @Parcelize
        data class KeysFull(
            override val keysBalance: Int,
            override val refillCap: Int,
            val dummy: Int = PrizeHeaderAnimator.defaultDummy
        ): KeyFeatureAvailable(keysBalance, refillCap)

        @Parcelize
        data class KeysRefillingTimerOn(
            override val keysBalance: Int,
            override val refillCap: Int,
            val nextRefillAvailableFrom: Long,
            val refillKeysAmount: Int,
            val dummy: Int = PrizeHeaderAnimator.defaultDummy
        ): KeyFeatureAvailable(keysBalance, refillCap)

        /**
         * The only state that adds a coin cost and a recharge amount on top of the timed refill
         * fields.
         */
        @Parcelize
        data class KeysRechargeAvailable(
            override val keysBalance: Int,
            override val refillCap: Int,
            val nextRefillAvailableFrom: Long,
            val rechargeKeysAmount: Int,
            val rechargeCostInCoins: Int,
            val refillKeysAmount: Int,
            val dummy: Int = PrizeHeaderAnimator.defaultDummy
        ): KeyFeatureAvailable(keysBalance, refillCap)

        @Parcelize
        data class KeysRefillByAdAvailable(
            override val keysBalance: Int,
            override val refillCap: Int,
            val nextRefillAvailableFrom: Long,
            val refillKeysAmount: Int,
            val dummy: Int = PrizeHeaderAnimator.defaultDummy
        ): KeyFeatureAvailable(keysBalance, refillCap)

        // Copies the state with a fresh dummy value so that it no longer equals the original
        fun makeCopy(): KeyFeatureAvailable =
            when(this) {
                is KeysFull -> copy(dummy = PrizeHeaderAnimator.defaultDummy)
                is KeysRefillingTimerOn -> copy(dummy = PrizeHeaderAnimator.defaultDummy)
                is KeysRechargeAvailable -> copy(dummy = PrizeHeaderAnimator.defaultDummy)
                is KeysRefillByAdAvailable -> copy(dummy = PrizeHeaderAnimator.defaultDummy)
            }

        /**
         * Replaces only the balance; dummy and every other field carry over unchanged. Because the
         * hierarchy is sealed, the when needs no else, and a new subtype will not compile until it
         * gets a branch here.
         */
        fun makeCopy(keysBalance: Int): KeyFeatureAvailable =
            when(this) {
                is KeysFull -> copy(keysBalance = keysBalance)
                is KeysRefillingTimerOn -> copy(keysBalance = keysBalance)
                is KeysRechargeAvailable -> copy(keysBalance = keysBalance)
                is KeysRefillByAdAvailable -> copy(keysBalance = keysBalance)
            }
    }
}
