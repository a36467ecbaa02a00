/*
 * Tells the user which level is needed. The text is built by getLocalizedFormat from the
 * freebie_reach_needed_level key and the requiredLevel argument, then set as HTML text. The layout
 * is inflated with the supplied inflater and container, without attaching. The close image just
 * calls dismiss, and clearBinding releases the held binding.
 */
package com.synorio.norbevex.util.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.norbevex.getLocalizedFormat
import databinding.DialogFreebieReachNeededLevelBinding
import app.ui.dialog.FreebieReachNeededLevelDialogArgs
import app.ui.dialog.FreebieReachNeededLevelDialogBase
import app.ui.util.setHtmlText

class FreebieReachNeededLevelDialog :
  FreebieReachNeededLevelDialogBase<DialogFreebieReachNeededLevelBinding>() {
  private var binding: DialogFreebieReachNeededLevelBinding? = null

  private val viewModel by navArgs<FreebieReachNeededLevelDialogArgs>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val binding = DialogFreebieReachNeededLevelBinding.inflate(
      inflater,
      container,
      false
    )
    this.binding = binding
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding?.run {
      freebieReachNeededLevelCloseImage.setOnClickListener { dismiss() }

      // requiredLevel is turned into a string before formatting, so for level 5 the argument
      // passed is "5".
      val text = getLocalizedFormat(
        "freebie_reach_needed_level",
        viewModel.requiredLevel.toString()
      )
      freebieReachNeededLevelText.setHtmlText(text)
    }
  }

  override fun clearBinding() {
    binding = null
  }
}
