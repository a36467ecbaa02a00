/*
 * Wraps a no-argument callback so it runs as its own function object.
 */
package app.reward


class SetupCompleteCallback(val onComplete: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        onComplete.invoke()
    }
}
