package animation

import kotlin.random.Random

/**
 * Source of the key states' dummy values: each read gives a fresh number, so a state copied with a
 * new dummy no longer equals the state it was copied from, and the header animates again.
 */
object PrizeHeaderAnimator {
    val defaultDummy: Int
        get() = Random.nextInt()
}
