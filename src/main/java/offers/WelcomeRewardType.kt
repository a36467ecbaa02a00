package offers

import com.synorio.norbevex.R

/** A reward shown on a welcome slide; only COINS shows the coin amount beside its image. */
enum class WelcomeRewardType(val drawableId: Int) {
    COINS(R.drawable.card_coins),
    FREE_SHIPPING(R.drawable.card_shipping)
}
