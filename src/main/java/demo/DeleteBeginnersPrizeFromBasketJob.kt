package demo

import androidx.lifecycle.j1_2
import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedViewModel

class DeleteBeginnersPrizeFromBasketJob(private val viewModel: DemoNorbevexUnlimitedViewModel) {

  suspend fun execute() {
    viewModel.screenState.value.receivedPrize?.apply {
      with(viewModel.prizeRepository.basket) {
        // Removes the received prize only when the basket still holds it
        if (j1_2.i(this, this@apply)) {
          j1_2.B(this, this@apply)
        }
      }
    }
  }
}
