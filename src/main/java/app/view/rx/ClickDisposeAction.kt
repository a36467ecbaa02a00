/*
 * Wraps an emitter as a function that emits Unit each time it is invoked.
 */
package app.view.rx

import io.reactivex.Emitter

class ClickDisposeAction(@JvmField val emitter: Emitter<Unit>) :
    () -> Unit {
    override fun invoke() {
        emitter.onNext(Unit)
    }
}
