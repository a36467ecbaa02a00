package bonus2

import flags.FlagListener

/**
 * Runnable whose action is picked by kind: 0 scrolls a BonusFragment's list, any other value passes
 * the flag to a FlagListener. Target must match kind or the cast throws.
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
                    fragment.binding?.listView?.scrollToPosition(0)
                }
            }
            else -> {
                val holder = target as FlagListener
                holder.onFlagChanged(flag)
            }
        }
    }
}
