package rxviews

import android.view.View
import io.reactivex.rxjava3.core.Observable
import rxview.touches

/**
 * The press states of a pressable button: the MotionEvent action of each touch, so the caller can
 * swap the pressed look on ACTION_DOWN and act on release (ACTION_UP).
 */
fun View.pressedStateClicks(): Observable<Int> = touches().map { it.actionMasked }
