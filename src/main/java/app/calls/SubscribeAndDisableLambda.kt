/*
 * On subscription, applies a RemoveByKeyAction for the ID to the owner and then emits true on its
 * loading subject.
 */
package app.calls

import io.reactivex.disposables.Disposable

class SubscribeAndDisableLambda(private val owner: SelectedPrizeStore, private val id: String) : (Disposable) -> Unit {
	override fun invoke(event: Disposable) {
		owner.applyUpdate(RemoveByKeyAction(id))
		owner.loadingSubject.onNext(true)
	}
}
