package mainui

import android.view.View
import com.synorio.norbevex.core_arch.NavigationEvent
import com.synorio.norbevex.core_arch.ScreenEffect
import com.synorio.norbevex.ui.main.NorbevexMainActivity

class NavigationClickLambda(private val activity: NorbevexMainActivity) : (View) -> Unit {
   override fun invoke(view: View) {
      val tag = NorbevexMainActivity.defaultFlag
      val viewModel = activity.navViewModel
      // VIP users get an empty navigation event (the tier tutorial); others receive a Failed screen
      // effect (the purchase offer).
      if (viewModel.userModelPrefs.isVip.value) {
         viewModel.updateValue(viewModel.navigationChannel, NavigationEvent.Empty)
      } else {
         viewModel.updateValue(viewModel.actionChannel, ScreenEffect.Failed)
      }
   }
}
