/*
 * Shows a turn-reserved popup with a subtitle and a button label read from remote string keys. The
 * binding inflated in onCreateView is held in a nullable field, filled in by onViewCreated and
 * released by clearBinding. The button's press is handled by a BradeRaTurnReservedDismissAction
 * given this dialog, and no back-press result is set here.
 */
package com.synorio.norbevex.util.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.norbevex.getFirebaseString
import databinding.DialogGoldenRoundTurnReservedBinding
import app.ui.dialog.BradeRaTurnReservedDialogBase
import app.ui.dialog.BradeRaTurnReservedDismissAction

class BradeRaTurnReservedDialog :
  BradeRaTurnReservedDialogBase<DialogGoldenRoundTurnReservedBinding>() {
  private var binding: DialogGoldenRoundTurnReservedBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val binding = DialogGoldenRoundTurnReservedBinding.inflate(
      layoutInflater,
      null,
      false
    )
    this.binding = binding
    return binding.root
  }

  /**
   * If the binding was already cleared, no text or listener is set.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding?.run {
      dialogBradeRaTurnReservedDescription.text = getFirebaseString("golden_round_turn_reserved_subtitle")

      dialogBradeRaTurnReservedMainAction.run {
        buttonPressableText = getFirebaseString("golden_round_turn_reserved_CTA")
        setOnButtonPressedListener(BradeRaTurnReservedDismissAction(this@BradeRaTurnReservedDialog))
      }
    }
  }

  override fun clearBinding() {
    binding = null
  }
}
