/*
 * When subscribed, adds the machine id to the presenter's list, then pushes true to the
 * presenter's loading subject.
 */
package app.calls

import io.reactivex.disposables.Disposable

internal class ItemRemovalHandler(
    private val presenter: ItemPresenter,
    private val machineId: String
) : (Disposable) -> Unit {
    override fun invoke(event: Disposable) {
        presenter.applyUpdate(ListAddAction(machineId))
        presenter.loadingSubject.onNext(true)
    }
}
