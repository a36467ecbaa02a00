/*
 * Answers every AnimationEvent by calling showNoConnection on the view model, whatever the event
 * holds.
 */
package dailymission.dialog

import events.AnimationEvent
import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionDialogViewModel

internal class ViewModelRefreshLambda(private val model: DailyMissionDialogViewModel) :
    (AnimationEvent) -> Unit {
    override fun invoke(p1: AnimationEvent) {
        model.showNoConnection()
    }
}
