package keysbutton

import android.widget.ImageView
import alvevik.AlveVikKeysUpdateKeysAction
import com.synorio.norbevex.apputils.views.OutlineTextView
import common.util.FormatUtils
import io.reactivex.rxjava3.disposables.Disposable
import rxviews.pressedStateClicks

/** Wires a "play with keys" button: its cost label, its pressed look and its release action. */
object KeysButtonHelper {

    /**
     * Shows [costKeys] on [text] and swaps the button and key icon artwork with the press state;
     * [onPlay] runs when the press is released. The returned subscription is the caller's to keep.
     */
    @JvmStatic
    fun setupPlayKeysButton(
        costKeys: Int,
        text: OutlineTextView,
        button: ImageView,
        icon: ImageView,
        onPlay: () -> Unit,
    ): Disposable {
        text.text = FormatUtils.formatThousands(costKeys)
        val onState = AlveVikKeysUpdateKeysAction(button, icon, text, onPlay)
        return button.pressedStateClicks().subscribe { onState(it) }
    }
}
