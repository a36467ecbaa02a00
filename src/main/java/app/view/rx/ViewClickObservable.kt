/*
 * Observable of view clicks: each subscription sets a new click listener on the view, replacing
 * any earlier one, and hands that listener to the observer as its disposable.
 */
package app.view.rx

import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer

class ViewClickObservable(@JvmField val view: View?) : Observable<Unit>() {
    public override fun subscribeActual(emitter: Observer<in Unit>) {
        // checkNotNull throws IllegalStateException here when the view is null.
        checkNotNull(view) { "view is null" }
        val disposableMessageListener =
            DisposableClickListener(
                emitter
            )
        view.setOnClickListener(disposableMessageListener)
        emitter.onSubscribe(disposableMessageListener)
    }
}
