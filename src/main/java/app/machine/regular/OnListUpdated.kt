/*
 * Pushes each updated list into the navigation view model's balance events LiveData.
 */
package app.machine.regular

import app.norbevex.viewmodel.SimpleViewModel
import com.synorio.norbevex.ui.machine.RegularMachineFragment

class OnListUpdated(
  private val fragment: RegularMachineFragment
) : (List<Any>) -> Unit {
  override fun invoke(list: List<Any>) {
      SimpleViewModel.setLiveDataValue(fragment.navigationViewModel.balanceEvents, list)
  }
}
