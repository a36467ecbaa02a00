/*
 * Shows a compensation popup whose texts come from remote string keys and whose amount comes from
 * the coinsReward navigation argument, formatted by formatNumber. onCreateView inflates the
 * binding and keeps it in a field that onViewCreated fills in and clearBinding sets back to null.
 * Later access goes through binding?, so after clearing nothing is touched. The main button hands
 * dismissal to BradeRaCompensationDismissAction, while back-press dismissal first records a true
 * result under its own key.
 */
package com.synorio.norbevex.util.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.norbevex.getFirebaseString
import databinding.DialogGoldenRoundCompensationBinding
import app.ui.dialog.BradeRaCompensationDialogArgs
import app.ui.dialog.BradeRaCompensationDialogBase
import app.ui.dialog.BradeRaCompensationDismissAction
import common.util.formatNumber

class BradeRaCompensationDialog :
  BradeRaCompensationDialogBase<DialogGoldenRoundCompensationBinding>() {
  private var binding: DialogGoldenRoundCompensationBinding? = null

  private val viewModel by navArgs<BradeRaCompensationDialogArgs>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflated with no parent and attachToParent false, so the root is returned unattached for the
    // dialog framework to place.
    val binding = DialogGoldenRoundCompensationBinding.inflate(
      layoutInflater,
      null,
      false
    )
    this.binding = binding
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding?.run {
      dialogBradeRaCompensationDescription1.text = getFirebaseString("golden_round_new_ui_compensation_popup_subtitle")
      dialogBradeRaCompensationDescription2.text = getFirebaseString("golden_round_compensation_popup_here")
      dialogBradeRaCompensationAmount.text = formatNumber(viewModel.coinsReward)

      dialogBradeRaCompensationMainAction.run {
        buttonPressableText = getFirebaseString("golden_round_compensation_popup_CTA")
        setOnButtonPressedListener(BradeRaCompensationDismissAction(this@BradeRaCompensationDialog))
      }
    }
  }

  /**
   * The result is always true, and it is set before the base dismiss
   * handling runs.
   */
  override fun onBackPressedDismiss() {
    setResult(true, "GOLDEN_ROUND_COMPENSATION_ACTION")
    super.onBackPressedDismiss()
  }

  override fun clearBinding() {
    binding = null
  }
}
