package viewevents

import android.view.View
import io.reactivex.rxjava3.core.Observable
import rxview.clicks as viewClicks

/** The view's clicks as a stream, one Unit a click. */
val View.clicks: Observable<Unit>
    get() = viewClicks()
