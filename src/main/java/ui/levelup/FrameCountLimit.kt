/*
 * Ignores its argument and answers true while the shared counter is below 4, that is, for counts 0
 * to 3.
 */
package ui.levelup

import kotlin.jvm.internal.Ref

class FrameCountLimit(private val counter: Ref.IntRef) : (Long) -> Boolean {

    private val maxCount = 4

    override fun invoke(frameCount: Long): Boolean {
        return counter.element < maxCount
    }
}
