/*
 * Keeps a tick stream going while the shared star counter, which must be non-null, is at most 4.
 */
package app.game.result

import java.util.concurrent.atomic.AtomicReference

class StarCountCheck(private val counter: AtomicReference<Int?>) : (Long) -> Boolean {
    override fun invoke(tick: Long) = counter.get()!! <= 4
}
