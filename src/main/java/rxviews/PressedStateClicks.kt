package rxviews

import android.view.View
import io.reactivex.rxjava3.core.Observable
import rxview.touches

/**
 * The press states of a pressable button: the action of each touch (0 down, 1 up, 3 cancel), so
 * the caller can swap the pressed look and act on release (state 1).
 */
fun View.pressedStateClicks(): Observable<Int> = touches().map { it.actionMasked }
