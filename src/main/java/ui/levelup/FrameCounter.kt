/*
 * Adds one to the shared IntRef on each call, ignoring the value passed in.
 */
package ui.levelup

import kotlin.jvm.internal.Ref

class FrameCounter(private val counter: Ref.IntRef) : (Long) -> Unit {

    override fun invoke(counterValue: Long) {
        counter.element += 1
    }
}
