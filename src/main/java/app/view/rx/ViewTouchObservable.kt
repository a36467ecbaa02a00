/*
 * Observable of touch action codes: each subscription sets a new touch listener on the view,
 * replacing any earlier one, and hands that listener to the observer as its disposable.
 */
package app.view.rx

import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer

class ViewTouchObservable(@JvmField val view: View?) : Observable<Int>() {
    public override fun subscribeActual(emitter: Observer<in Int>) {
        // checkNotNull throws IllegalStateException here when the view is null.
        checkNotNull(view) { "view is null" }
        val disposableMessageListener =
            DisposableTouchListener(
                emitter
            )
        view.setOnTouchListener(disposableMessageListener)
        emitter.onSubscribe(disposableMessageListener)
    }
}
