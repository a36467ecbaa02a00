/*
 * Picks the drawer action from the navigation controller's current destination. Away from the
 * regular machine screen, the activity's drawer helper shows the profile view, hides the queue
 * drawer and toggles the drawer. On that screen, only ScreenEffect.Completed is posted to the
 * navigation view model's action channel.
 */
package mainui

import android.view.View
import com.synorio.norbevex.R
import com.synorio.norbevex.core_arch.ScreenEffect
import com.synorio.norbevex.ui.main.NorbevexMainActivity

class DrawerLayoutUpdater(private val activity: NorbevexMainActivity) : () -> Unit {
   override fun invoke() {
      val tag = NorbevexMainActivity.defaultFlag
      val currentEntry = activity.navController.currentBackStackEntry
      val destId = currentEntry?.destination?.id
      // A null destination id, meaning there is no back stack entry, also takes the drawer branch.
      if (destId == null || destId != R.id.regularMachineFragment) {
         val drawerHelper = activity.drawerLayoutsHelper
         
         // Either view may be absent; a missing one is skipped and the toggle still runs.
         val profileView = drawerHelper.findProfileView()
         if (profileView != null) {
            profileView.visibility = View.VISIBLE
         }
         
         val queueDrawer = drawerHelper.findQueueDrawer()
         if (queueDrawer != null) {
            queueDrawer.visibility = View.GONE
         }
         
         drawerHelper.toggleDrawer()
      } else {
         val viewModel = activity.navViewModel
         viewModel.updateValue(viewModel.actionChannel, ScreenEffect.Completed)
      }
   }
}
