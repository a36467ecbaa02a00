/*
 * Click listener that forwards each click to its observer as Unit until it has been disposed,
 * after which clicks are ignored.
 */
package app.view.rx

import android.view.View
import io.reactivex.Observer

class DisposableClickListener(@JvmField val observer: Observer<in Unit>) :
    MainThreadDisposable(), View.OnClickListener {
    override fun onClick(view: View) {
        if (!e()) {
            observer.onNext(Unit)
        } else {
            return
        }
    }
}
