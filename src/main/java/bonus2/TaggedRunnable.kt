package bonus2

import com.google.android.exoplayer2.audio.b_2
import flags.FlagListener

/**
 * Runnable whose action is picked by kind: 0 scrolls a BonusFragment's list, 1 forwards flag to
 * b_2.a_2, any other value passes it to a FlagListener. Target must match kind or the cast throws.
 */
class TaggedRunnable(
    val kind: Int,
    val target: Any,
    val flag: Boolean
) : Runnable {

    /**
     * Always builds kind 0, the list-scroll action.
     */
    constructor(flag: Boolean, fragment: BonusFragment) : this(0, fragment, flag)

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as BonusFragment
                // Jump back to the top of the list when the item count changed
                if (flag) {
                    fragment.binding?.listView?.k0(0)
                }
            }
            1 -> {
                val innerListener = target as b_2.a_2
                innerListener.b.i(flag)
            }
            else -> {
                val holder = target as FlagListener
                holder.onFlagChanged(flag)
            }
        }
    }
}
