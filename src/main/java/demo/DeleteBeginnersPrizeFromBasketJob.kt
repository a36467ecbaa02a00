package demo

import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedViewModel

class DeleteBeginnersPrizeFromBasketJob(private val viewModel: DemoNorbevexUnlimitedViewModel) {

  suspend fun execute() {
    viewModel.screenState.value.receivedPrize?.apply {
      with(viewModel.prizeRepository.prizesFlow) {
        // Removes the received prize only when the basket still holds it
        if (value.contains(this@apply)) {
          value = value - this@apply
        }
      }
    }
  }
}
