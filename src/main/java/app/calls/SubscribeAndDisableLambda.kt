package app.calls

import app.events.AnimationEvent

/**
 * Removes the id and then signals loading; the event itself is not read.
 */
class SubscribeAndDisableLambda(private val owner: SelectedPrizeStore, private val id: String) : (AnimationEvent) -> Unit {
	override fun invoke(event: AnimationEvent) {
		owner.applyUpdate(RemoveByKeyAction(id))
		owner.loadingSubject.onNext(true)
	}
}
