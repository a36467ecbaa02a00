/*
 * Sets the promotion sale flag when the toolbar starts; emits only into a MutableSharedFlow.
 */
package app.norbevex.viewmodel

import app.norbevex.viewmodel.SimpleViewModel.Companion.emitValue
import com.synorio.norbevex.core_arch.NorbevexNavigationViewModel

internal suspend fun toolbarStartedCoroutine(model: NorbevexNavigationViewModel) {
  model.promotionSaleFlag.emitValue(true)
}
