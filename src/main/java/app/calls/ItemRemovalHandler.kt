package app.calls

import app.animation.AnimationEvent

internal class ItemRemovalHandler(
    private val presenter: ItemPresenter,
    private val machineId: String
) : (AnimationEvent) -> Unit {
    override fun invoke(event: AnimationEvent) {
        // Adds the machine id to the presenter's list before loading starts, so ErrorHandler can
        // remove it on failure.
        presenter.applyUpdate(ListAddAction(machineId))
        // Loading is set to true here only; nothing in this handler sets it back to false.
        presenter.loadingSubject.onNext(true)
    }
}
