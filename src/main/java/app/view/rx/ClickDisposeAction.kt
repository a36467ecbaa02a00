package app.view.rx

import js.i_2

/**
 * Calling this passes Unit to its emitter, so it fits wherever a no-argument function is expected.
 */
class ClickDisposeAction(@JvmField val emitter: i_2<Unit>) :
    () -> Unit {
    override fun invoke() {
        emitter.b(Unit)
    }
}
