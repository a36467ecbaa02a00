package dailymission.dialog

import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionView

/** Reports whether the ongoing mission's image loaded to the view's callbacks. */
internal class ContentLoadResultHandler(private val view: DailyMissionView) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        if (loaded) view.onContentLoadSucceed() else view.onContentLoadFailed()
    }
}
