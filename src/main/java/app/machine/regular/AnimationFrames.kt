package app.machine.regular

import com.synorio.norbevex.R

/**
 * Frame sequences of the frame-by-frame animations: a coin flipping on its way to the balance
 * (its first frame is the coin shown at rest) and the flame of the boosted-xp badge.
 */
object AnimationFrames {
    @JvmField
    val flipCoinFrames = intArrayOf(
        R.drawable.flip_coin_01,
        R.drawable.flip_coin_02,
        R.drawable.flip_coin_03,
        R.drawable.flip_coin_04,
    )

    @JvmField
    val boostXpFlameFrames = intArrayOf(
        R.drawable.boost_xp_flame_01,
        R.drawable.boost_xp_flame_02,
        R.drawable.boost_xp_flame_03,
        R.drawable.boost_xp_flame_04,
    )
}
