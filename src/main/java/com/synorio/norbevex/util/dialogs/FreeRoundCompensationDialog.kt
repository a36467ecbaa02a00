/*
 * Shows a free-round compensation popup with two texts from remote string keys and a coin amount
 * from the coinsReward navigation argument, passed through formatNumber. The binding created in
 * onCreateView lives in a nullable field that onViewCreated fills and clearBinding releases.
 * Pressing the main button delegates to FreeRoundCompensationDismissAction. A back press stores a
 * true result under FREE_ROUND_COMPENSATION_DIALOG_ACTION before the base dismiss runs.
 */
package com.synorio.norbevex.util.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.norbevex.getFirebaseString
import databinding.DialogFreeRoundCompensationBinding
import app.ui.dialog.FreeRoundCompensationDialogArgs
import app.ui.dialog.FreeRoundCompensationDialogBase
import app.ui.dialog.FreeRoundCompensationDismissAction
import common.util.formatNumber

class FreeRoundCompensationDialog :
  FreeRoundCompensationDialogBase<DialogFreeRoundCompensationBinding>() {
  private var binding: DialogFreeRoundCompensationBinding? = null

  /**
   * Read lazily from the navigation arguments on first access, which here happens in
   * onViewCreated.
   */
  private val viewModel by navArgs<FreeRoundCompensationDialogArgs>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val binding = DialogFreeRoundCompensationBinding.inflate(
      layoutInflater,
      null,
      false
    )
    // Keeping the binding lets onViewCreated reach the views, and clearBinding drops it so the
    // views are not held after teardown.
    this.binding = binding
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding?.run {
      dialogFreeRoundCompensationDescription1.text = getFirebaseString("free_round_compensation_popup_subtitle")
      dialogFreeRoundCompensationDescription2.text = getFirebaseString("free_round_compensation_popup_got")
      dialogFreeRoundCompensationAmount.text = formatNumber(viewModel.coinsReward)

      dialogFreeRoundCompensationMainAction.run {
        buttonPressableText = getFirebaseString("free_round_compensation_popup_CTA")
        setOnButtonPressedListener(FreeRoundCompensationDismissAction(this@FreeRoundCompensationDialog))
      }
    }
  }

  /**
   * The result is always true, and it is set before the base dismiss
   * handling runs.
   */
  override fun onBackPressedDismiss() {
    setResult(true, "FREE_ROUND_COMPENSATION_DIALOG_ACTION")
    super.onBackPressedDismiss()
  }

  override fun clearBinding() {
    binding = null
  }
}
