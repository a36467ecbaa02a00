/*
 * Keeps a TextView showing a balance in step with a stream of transaction models, either setting
 * the number at once or counting to it with a ValueAnimator. The subscription made in init sends
 * each transaction's remainBalance either straight into currentBalance and the text (types -1 and
 * Integer.MIN_VALUE) or into animateToBalance, which stores the target in currentBalance and
 * userPrefs before the animation runs. registerWithLatestBalance and hasPendingBalance let a
 * caller snapshot currentBalance and later compare it with transactionRepository.state. The
 * TextView is held weakly, so text updates are skipped once it is gone.
 */
package ui

import android.animation.ValueAnimator
import android.widget.TextView
import app.animation.addEndAction
import com.google.android.play.core.assetpacks.a1_2
import common.SoundManager
import common.util.FormatUtils
import java.lang.ref.WeakReference
import ms.a_2
import app.prefs.UserStore
import app.callbacks3.ScreenController
import io.reactivex.Observable
import transactions.UserTransactionModel

class BalanceCounter(
    val balanceText: WeakReference<TextView>,
    val transactionRepository: ScreenController,
    val userPrefs: UserStore,
    val soundManager: SoundManager,
) {
    val disposables = a_2()
    var currentBalance = transactionRepository.state
    /**
     * One animator is reused for every change, and the update listener added once in init writes
     * each animated Int to the text.
     */
    val animator = ValueAnimator()

    init {
        animator.addUpdateListener { animation ->
            balanceText.get()?.text = FormatUtils.formatNumber(animation.animatedValue as Int)
        }
        a1_2.addDisposable(
            (transactionRepository.view as Observable<UserTransactionModel>).subscribe { transaction ->
                // These transaction types set the balance without animating it
                when (transaction.type) {
                    -1 -> {
                        currentBalance = transaction.remainBalance
                        balanceText.get()?.text = FormatUtils.formatNumber(transaction.remainBalance)
                    }
                    Integer.MIN_VALUE -> {
                        currentBalance = transaction.remainBalance
                        balanceText.get()?.text = FormatUtils.formatNumber(transaction.remainBalance)
                    }
                    else -> {
                        val nextBalance = transaction.remainBalance
                        animateToBalance(nextBalance)
                    }
                }
            }, disposables
        )
    }

    /** The balance shown when registerWithLatestBalance was called; null before that. */
    private var registeredBalance: Int? = null

    /** Notes the balance shown now, so that a change arriving later counts as pending. */
    fun registerWithLatestBalance() {
        registeredBalance = currentBalance
    }

    /** Whether the latest balance differs from the one noted by registerWithLatestBalance. */
    fun hasPendingBalance(): Boolean =
        registeredBalance != null && transactionRepository.state != registeredBalance

    fun animateToBalance(target: Int) {
        val from = currentBalance
        // Equal values skip the animation, the sound and the store write; for example, 500 to 500
        // returns at once.
        if (from == target) return

        animator.setIntValues(from, target)
        animator.duration = 800

        // The sound plays only for a rise, such as 500 to 700, and not for 700 to 500.
        if (currentBalance < target) {
            soundManager.playBalanceIncreaseSound()
        }
        // currentBalance takes the target before the animation ends, so a call made mid-animation
        // starts from this target rather than from the number on screen.
        currentBalance = target
        userPrefs.balance.set(target)

        animator.addEndAction {
            transactionRepository.start()
        }
        animator.start()
    }
}
