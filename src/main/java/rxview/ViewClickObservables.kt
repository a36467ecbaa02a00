package rxview

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * The view's clicks as a stream, one Unit a click. The view's click listener is taken while the
 * stream is subscribed and cleared when the subscription ends.
 */
fun View.clicks(): Observable<Unit> = Observable.create { emitter ->
    setOnClickListener { if (!emitter.isDisposed) emitter.onNext(Unit) }
    emitter.setCancellable { setOnClickListener(null) }
}

/** Clicks, keeping only the first in each window of the given length. */
fun View.throttleClicks(window: Long, unit: TimeUnit): Observable<Unit> = clicks().throttleFirst(window, unit)

/** The view's touch events as a stream; each is consumed, as a touch listener returning true does. */
@SuppressLint("ClickableViewAccessibility")
fun View.touches(): Observable<MotionEvent> = Observable.create { emitter ->
    setOnTouchListener { _, event ->
        if (!emitter.isDisposed) emitter.onNext(event)
        true
    }
    emitter.setCancellable { setOnTouchListener(null) }
}
