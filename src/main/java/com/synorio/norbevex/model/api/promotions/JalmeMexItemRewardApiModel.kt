/*
 * Holds optional reward amounts for a promotion item and turns each amount that is set into a
 * display reward with its own type and a fixed render priority.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcelable

import com.synorio.norbevex.ui.store.fragment.adapter.RenderPriority
import com.synorio.norbevex.util.dialogs.jalmemex.model.JalmeMexReward
import com.synorio.norbevex.util.dialogs.jalmemex.model.JalmeMexRewardType

import kotlinx.parcelize.Parcelize

@Parcelize
data class JalmeMexItemRewardApiModel(
    val coins: Int? = null,
    val tickets: Int? = null,
    val keys: Int? = null,
    val personalFreeRounds: Int? = null,
    val freeShippingDays: Int? = null ,
) : Parcelable {

  companion object {
    /**
     * Adds one reward per non-null field in a fixed order: coins, keys, free shipping days, free
     * rounds, then tickets. For example, coins = 50 and tickets = 2 give two rewards, coins at
     * VERY_HIGH followed by tickets at HIGH.
     */
    fun JalmeMexItemRewardApiModel.toJalmeMexRewards(): List<JalmeMexReward> {
      val list = mutableListOf<JalmeMexReward>()
      coins?.let { list.add(JalmeMexReward(it, RenderPriority.VERY_HIGH, JalmeMexRewardType.COINS)) }
      keys?.let { list.add(JalmeMexReward(it, RenderPriority.VERY_LOW, JalmeMexRewardType.KEYS)) }
      freeShippingDays?.let { list.add(JalmeMexReward(it, RenderPriority.LOW, JalmeMexRewardType.FREE_SHIPPING_DAYS)) }
      personalFreeRounds?.let { list.add(JalmeMexReward(it, RenderPriority.MEDIUM, JalmeMexRewardType.FREE_ROUND)) }
      tickets?.let { list.add(JalmeMexReward(it, RenderPriority.HIGH, JalmeMexRewardType.TICKETS)) }
      return list.toList()
    }
  }

  val isEmpty: Boolean
    get() = coins == null && tickets == null && personalFreeRounds == null && keys == null
}
