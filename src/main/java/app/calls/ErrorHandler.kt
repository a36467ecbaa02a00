/*
 * On any error, removes the machine id from the presenter's list.
 */
package app.calls

internal class ErrorHandler(private val presenter: ItemPresenter, private val machineId: String) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.applyUpdate(ListRemoveAction(machineId))
    }
}
