/*
 * Answers an Int callback by launching HandleDailyMissionExceptionCoroutine, with null, in the
 * view model's scope. The Int value is not read.
 */
package dailymission.dialog

import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionDialogViewModel
import com.synorio.norbevex.util.dialogs.dailymission.HandleDailyMissionExceptionCoroutine
import kotlinx.coroutines.launch

internal class ViewModelLaunchLambda(private val model: DailyMissionDialogViewModel) :
    (Int) -> Unit {
    override fun invoke(toast: Int) {
        model.viewModelScope.launch(block = HandleDailyMissionExceptionCoroutine(model, null))
    }
}
