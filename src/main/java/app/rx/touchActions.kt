package app.rx

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import io.reactivex.rxjava3.core.Observable

/** The view's touch events while subscribed; the listener is removed when the subscription ends. */
@SuppressLint("ClickableViewAccessibility")
fun View.touchActions(): Observable<MotionEvent> = Observable.create { emitter ->
    setOnTouchListener { _, event ->
        emitter.onNext(event)
        true
    }
    emitter.setCancellable { setOnTouchListener(null) }
}
