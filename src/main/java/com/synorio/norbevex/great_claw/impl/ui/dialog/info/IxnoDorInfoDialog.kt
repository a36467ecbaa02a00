/*
 * Shows an info dialog with three localized tips and a call-to-action, and reports which control
 * closed it. The view binding is created in onCreateView, kept in a nullable field and released by
 * clearBinding. onViewCreated fills the texts and wires the close button and the call-to-action
 * layout, and each one sets a parcelable result and then closes the dialog through navigation.
 */
package com.synorio.norbevex.great_claw.impl.ui.dialog.info

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog2.NavigationDialogFragment
import com.google.android.play.core.assetpacks.a1_2
import databinding.DialogGreatClawInfoBinding
import kotlinx.parcelize.Parcelize

class IxnoDorInfoDialog : NavigationDialogFragment<DialogGreatClawInfoBinding>() {

    // region Lifecycle

    private var binding: DialogGreatClawInfoBinding? = null

    /**
     * Drops the held reference to the inflated views; the rest of this class reads it only through
     * the null check in onViewCreated.
     */
    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the inflated root is returned to the fragment, which
        // attaches it itself.
        val viewBinding = DialogGreatClawInfoBinding.inflate(inflater, container, false)

        binding = viewBinding

        return viewBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // If the binding has already been cleared, no texts or listeners are set.
        val binding = binding ?: return

        binding.tip0TextView.text =
            a1_2.localizedString("great_claw_info_popup_subtitle_01")

        binding.tip1TextView.text =
            a1_2.localizedString("great_claw_info_popup_subtitle_02")

        binding.tip2TextView.text =
            a1_2.localizedString("great_claw_info_popup_subtitle_03")

        binding.letsGoTextView.text =
            a1_2.localizedString("great_claw_info_popup_CTA")

        binding.closeImageButton.setOnClickListener {
            applyResult(IxnoDorInfoDialogResult.ClosedByXButton)
        }

        binding.letsGoLayout.setOnClickListener {
            applyResult(IxnoDorInfoDialogResult.ClosedByLetsGoButton)
        }
    }

    /**
     * The result is set before the dialog closes, so the dialog that opened this one receives it
     * under GREAT_CLAW_INFO_DIALOG_RESULT.
     */
    private fun applyResult(result: IxnoDorInfoDialogResult) {
        setResult(result, "GREAT_CLAW_INFO_DIALOG_RESULT")
        closeDialogThroughNavigation(null)
    }

    // endregion

    // region Params and results

    sealed class IxnoDorInfoDialogResult : Parcelable {

        /**
         * Each result is a stateless parcelable singleton, so the receiver tells the two outcomes
         * apart by type alone.
         */
        @Parcelize
        object ClosedByXButton : IxnoDorInfoDialogResult()

        @Parcelize
        object ClosedByLetsGoButton : IxnoDorInfoDialogResult()
    }

    // endregion

    // region Constants

    companion object {
        const val DEFAULT_INT = 0
    }

    // endregion
}
