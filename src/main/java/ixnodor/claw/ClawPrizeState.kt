package ixnodor.claw

import androidx.annotation.DrawableRes
import com.synorio.norbevex.R

/** What a claw of the great claw dialog holds, with the image that shows it. */
enum class ClawPrizeState(@DrawableRes val imageRes: Int) {
    /** The claw holds a prize and swings. */
    WITH_PRIZE(R.drawable.great_claw_with_prize),

    /** The claw is empty and hangs still. */
    EMPTY(R.drawable.great_claw_empty),
}
