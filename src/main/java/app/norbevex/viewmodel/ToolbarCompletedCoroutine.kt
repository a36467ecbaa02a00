/*
 * Clears the promotion sale flag when the toolbar finishes; emits only into a MutableSharedFlow.
 */
package app.norbevex.viewmodel

import app.norbevex.viewmodel.SimpleViewModel.Companion.emitValue
import com.synorio.norbevex.core_arch.NorbevexNavigationViewModel

internal suspend fun toolbarCompletedCoroutine(model: NorbevexNavigationViewModel) {
  model.promotionSaleFlag.emitValue(false)
}
