package app.view.rx

import android.view.View
import js.l_2

class DisposableClickListener(@JvmField val observer: l_2<in Unit>) :
    MainThreadDisposable(), View.OnClickListener {
    /**
     * Clicks are forwarded as Unit only while e() returns false.
     */
    override fun onClick(view: View) {
        if (!e()) {
            observer.c(Unit)
        } else {
            return
        }
    }
}
