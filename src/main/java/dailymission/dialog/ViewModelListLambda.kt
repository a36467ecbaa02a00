/*
 * On any list callback, it subscribes to the user repository's refresh and hands that
 * subscription, with the model's disposables, to a1_2.addDisposable.
 */
package dailymission.dialog

import app.rx.util.subscribeObservableDefault
import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionDialogViewModel
import com.google.android.play.core.assetpacks.a1_2

internal class ViewModelListLambda(private val model: DailyMissionDialogViewModel) :
    (List<*>?) -> Unit {
    override fun invoke(coins: List<*>?) {
        a1_2.addDisposable(subscribeObservableDefault(model.userRepository.refresh()), model.disposables)
    }

}
