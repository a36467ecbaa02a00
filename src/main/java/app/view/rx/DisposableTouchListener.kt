/*
 * Forwards each touch event's action code to the observer and consumes the event while not
 * disposed. Once disposed, it returns false and forwards nothing.
 */
package app.view.rx

import android.view.MotionEvent
import android.view.View
import io.reactivex.Observer

class DisposableTouchListener(@JvmField val observer: Observer<in Int>) :
    MainThreadDisposable(), View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (!e()) {
            if (event != null) {
                event.action
                observer.onNext(event.action)
            }
            return true
        }
        return false
    }
}
