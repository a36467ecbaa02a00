package dailymission.dialog

import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionDialogViewModel
import com.synorio.norbevex.util.dialogs.dailymission.HandleDailyMissionExceptionCoroutine
import com.google.android.play.core.assetpacks.a1_2

internal class ViewModelLaunchLambda(private val model: DailyMissionDialogViewModel) :
    (Int) -> Unit {
    /**
     * The Int argument is ignored; every call launches the exception-handling coroutine in the
     * view model's scope.
     */
    override fun invoke(toast: Int) {
        a1_2.v0(
            model.viewModelScope,
            null,
            0,
            HandleDailyMissionExceptionCoroutine(model, null),
            3
        )
    }
}
