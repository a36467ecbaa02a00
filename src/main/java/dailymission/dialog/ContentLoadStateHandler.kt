package dailymission.dialog

import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionView

/** Reports whether the next-missions logo loaded to the view's callbacks. */
internal class ContentLoadStateHandler(private val view: DailyMissionView) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        if (loaded) view.onContentLoadSucceed() else view.onContentLoadFailed()
    }
}
