/*
 * Abstract XP widget showing a level and a progress value, read from the prefs registry or, while
 * the xp lock is held, from the screen controller. If its styled attribute asks for it, the view
 * seeds both values once it is laid out, then subscribes to prefs and lock changes. While the lock
 * is held, only the first incoming level and the first incoming progress are parked, and
 * PendingValuesFlusher applies them on unlock.
 */
package app.xp

import android.content.Context
import android.util.AttributeSet
import com.synorio.norbevex.R
import androidx.activity.setLevelProgress
import androidx.activity.setLevelText
import app.callbacks3.ScreenController
import app.machinebutton.InjectableView
import app.prefs.PrefsRegistry
import com.google.android.play.core.assetpacks.a1_2
import schedulers.AppSchedulers as Schedulers
import javax.inject.Inject

/**
 * Base view for displaying XP meter and level.
 */

abstract class BaseXpView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    InjectableView(context, attrs, defStyleAttr, 8), XpDisplay {

    // region injected
    @Inject
    lateinit var userLevelPrefs: PrefsRegistry

    @Inject
    lateinit var userTransactionRepository: ScreenController

    @Inject
    lateinit var xpLock: XpLock
    // endregion

    init {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseXpView)

        // Index 0 of the styleable is the update-on-init flag; when it is absent or false, the
        // view never seeds or binds itself.
        val updateOnInit = typedArray.getBoolean(
            0, false
        )
        if (updateOnInit) {
            // Seeds now only if the view is already laid out with no layout pending; otherwise
            // InitLayoutListener repeats these steps after the first layout.
            if (isLaidOut && !isLayoutRequested) {
                setLevel(getInitialLevel())
                setProgress(getInitialProgress())
                bindPreferences(this)
            } else {
                this.addOnLayoutChangeListener(InitLayoutListener(this))
            }
        }

        typedArray.recycle()
    }

    override fun setOutlined(isOutlined: Boolean) {}

    override fun setDimmed(isDimmed: Boolean) {}

    override fun setLevel(level: Int) {
        setLevelText(this, level)
    }
    override fun setProgress(progress: Float) {
        setLevelProgress(this, progress)
    }
    override fun setProgressBg(progressId: Int) {}

    private fun getInitialLevel(): Int {
        val prefsLevel = userLevelPrefs.blocked.value
        val transactionLevel = userTransactionRepository.count
        // The lock picks the source: locked returns the controller's count, otherwise the blocked
        // pref value.
        return if (xpLock.isLocked()) transactionLevel else prefsLevel
    }

    private fun getInitialProgress(): Float {
        val prefsProgress = userLevelPrefs.groups.value
        val transactionProgress = userTransactionRepository.progress
        return if (xpLock.isLocked()) transactionProgress else prefsProgress
    }

    override fun refresh() {
    }

    // state
    internal var pendingLevel: Int? = null
    internal var pendingProgress: Float? = null

    companion object {

        internal fun initialLevelOf(view: BaseXpView): Int {
            return view.getInitialLevel()
        }

        internal fun initialProgressOf(view: BaseXpView): Float {
            return view.getInitialProgress()
        }

        internal fun bindPreferences(xpView: BaseXpView) {
            // Each call adds three subscriptions to disposableBag; prefs updates are delivered on
            // the main thread.
            a1_2.addDisposable(
                xpView.userLevelPrefs.blocked
                    .observe(Schedulers.mainThread(), LevelUpdateAction(xpView)),
                xpView.disposableBag
            )
            a1_2.addDisposable(
                xpView.userLevelPrefs.groups
                    .observe(Schedulers.mainThread(), ProgressUpdateAction(xpView)),
                xpView.disposableBag
            )
            // Lock changes are not moved to the main thread, so the flusher runs on whichever
            // thread emits them.
            a1_2.addDisposable(
                xpView.xpLock.lockState.subscribe(PendingValuesFlusher(xpView)::invoke),
                xpView.disposableBag
            )
        }
    }
}
