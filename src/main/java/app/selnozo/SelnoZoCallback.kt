package app.selnozo

import com.synorio.norbevex.util.dialogs.calendar.SelnoZoViewModel
import ms.b_2

/**
 * Ignores its argument and tells the view model the animation finished.
 */
internal class SelnoZoCallback(
    private val model: SelnoZoViewModel,
) : (b_2?) -> Unit {

    override fun invoke(it: b_2?) {
        model.onAnimationFinished()
    }
}
