/*
 * Shows the level-up dialog from one-shot toolbar animation data. When the OneTimeValue yields
 * nothing, nothing happens. Otherwise it launches toolbarStartedCoroutine in the navigation view
 * model's scope and opens the dialog through LevelUpDialogs, matched to the animation type. The
 * dialog gets the last level, the last progress and a type-specific callback built from the
 * activity and the data.
 */
package mainui

import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.core_common.utils.OneTimeValue
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import kotlinx.coroutines.launch
import ui.levelup.LevelUpDialogs
import app.state.DialogEvent
import app.norbevex.viewmodel.ToolbarAnimationData
import app.norbevex.viewmodel.toolbarStartedCoroutine

class ToolbarAnimationReference(private val receiver: NorbevexMainActivity) : (OneTimeValue<ToolbarAnimationData>) -> Unit {
   override fun invoke(value: OneTimeValue<ToolbarAnimationData>) {
      val animData = value.take(false)
      val tag = NorbevexMainActivity.defaultFlag
      if (animData != null) {
         val viewModel = receiver.navViewModel
         // This coroutine runs in the view model's scope, apart from the dialog. It is launched
         // even when the type matches no branch below, and then no dialog is shown.
         viewModel.viewModelScope.launch {
            toolbarStartedCoroutine(viewModel)
         }
         val type = animData.levelAnimationType
         when {
            type == DialogEvent.Loading -> {
               val fm = receiver.supportFragmentManager
               val level = animData.lastLevel
               val progress = animData.lastProgress
               val callback = MainShowPopupAction(receiver, animData)

               // Loading always passes false for the animation flag and ignores
               // shouldShowLevelUpAnimation.
               LevelUpDialogs.showLevelUpDialog(fm, DialogEvent.Loading, level, progress, false, callback)
            }
            type == DialogEvent.Loaded -> {
               val fm = receiver.supportFragmentManager
               val level = animData.lastLevel
               val progress = animData.lastProgress
               val animate = animData.shouldShowLevelUpAnimation
               val callback = MainDeferredPopupAction(receiver, animData)
               // Loaded and Failed differ only in the callback: a deferred popup action for
               // Loaded, a deferred dialog action for Failed.
               LevelUpDialogs.showLevelUpDialog(fm, DialogEvent.Loaded, level, progress, animate, callback)
            }
            type == DialogEvent.Failed -> {
               val fm = receiver.supportFragmentManager
               val level = animData.lastLevel
               val progress = animData.lastProgress
               val animate = animData.shouldShowLevelUpAnimation
               val callback = MainDeferredDialogAction(receiver, animData)
               LevelUpDialogs.showLevelUpDialog(fm, DialogEvent.Failed, level, progress, animate, callback)
            }
         }
      }
   }
}
