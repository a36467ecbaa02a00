/*
 * Callback that ignores its optional Disposable and tells the view model the animation has
 * finished.
 */
package app.selnozo

import com.synorio.norbevex.util.dialogs.calendar.SelnoZoViewModel
import io.reactivex.rxjava3.disposables.Disposable

internal class SelnoZoCallback(
    private val model: SelnoZoViewModel,
) : (Disposable?) -> Unit {

    override fun invoke(it: Disposable?) {
        model.onAnimationFinished()
    }
}
