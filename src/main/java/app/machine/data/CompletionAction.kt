/*
 * Runs the wrapped callback on every call and ignores the Boolean passed.
 */
package app.machine.data

class CompletionAction(
    private val function: () -> Unit
) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) = function()
}
