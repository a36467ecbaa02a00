package rxviews

import android.view.View
import io.reactivex.rxjava3.core.Observable
import rxview.clicks

/** Clicks on a pressable button; the press look itself is the view's own pressed state. */
fun View.pressedStateClicks(): Observable<Unit> = clicks()
