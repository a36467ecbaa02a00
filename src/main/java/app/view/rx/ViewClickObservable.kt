package app.view.rx

import android.view.View
import js.h_2
import io.reactivex.Observer

class ViewClickObservable(@JvmField val view: View?) : h_2<Unit>() {
    /**
     * Fails at once on a null view. Setting the listener replaces any click listener the view
     * already has.
     */
    public override fun w(emitter: Observer<in Unit>) {
        checkNotNull(view) { "view is null" }
        val disposableMessageListener =
            DisposableClickListener(
                emitter
            )
        view.setOnClickListener(disposableMessageListener)
        emitter.onSubscribe(disposableMessageListener)
    }
}
