package animations

import android.view.View
import common.SoundManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

private const val FADE_MS = 300L
private const val HOLD_MS = 1500L

/**
 * Shows the "free round added" indicator: it fades in with the coins sound and onShown runs, it
 * stays a moment, then it fades out and onFinished runs. Disposing stops the sequence before the
 * fade-out.
 */
fun showBonusRoundAnimation(
    indicator: View,
    soundManager: SoundManager,
    onShown: () -> Unit,
    onFinished: () -> Unit,
): Disposable {
    indicator.alpha = 0f
    indicator.visibility = View.VISIBLE
    indicator.animate().alpha(1f).setDuration(FADE_MS).start()
    soundManager.playCoinsUp()
    onShown()
    return Observable.timer(FADE_MS + HOLD_MS, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            indicator.animate().alpha(0f).setDuration(FADE_MS).withEndAction {
                indicator.visibility = View.GONE
                onFinished()
            }.start()
        }
}
