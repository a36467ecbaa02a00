/*
 * Shows a dialog for a prize that cannot be had, with the title, picture and button text chosen by
 * the unavailability type in the navigation arguments. onCreateView inflates the layout and looks
 * up five child views in turn, then wraps the root and four of them into a binding that is kept
 * until clearBinding drops it. onViewCreated fills that binding and wires the close and
 * call-to-action buttons. If any view is missing, no binding is made and the first missing id is
 * reported.
 */
package com.synorio.norbevex.util.dialogs.prize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.navArgs
import app.ui.binding2.ImageButtonPressableBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.ButtonPressableView
import app.prize.dialog.DismissUnavailableAction
import app.prize.dialog.HiltUnavailablePrizeDialog
import app.prize.dialog.UnavailablePrizeDialogArgs
import app.garteria.DialogClickListener
import app.norbevex.StringResources

class UnavailablePrizeDialog : HiltUnavailablePrizeDialog<ImageButtonPressableBinding>() {
    private var binding: ImageButtonPressableBinding? = null
    override fun clearBinding() {
        binding = null
    }

    private val args: UnavailablePrizeDialogArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_unavailable_prize, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.unavailable_prize_bg
        // The background view is only checked for presence and is not handed to the binding.
        val unavailablePrizeBg = ViewBindings.findChildViewById<View>(view, R.id.unavailable_prize_bg) as ImageView?
        if (unavailablePrizeBg != null) {
            // Each lookup records its id first, so after a failed lookup missingId names that
            // view. For example, a missing close button leaves it at
            // unavailable_prize_close_button.
            missingId = R.id.unavailable_prize_close_button
            val unavailablePrizeCloseButton = ViewBindings.findChildViewById<View>(view, R.id.unavailable_prize_close_button) as AppCompatImageButton?
        if (unavailablePrizeCloseButton != null) {
            missingId = R.id.unavailable_prize_cta_button
            val unavailablePrizeCtaButton = ViewBindings.findChildViewById<View>(view, R.id.unavailable_prize_cta_button) as ButtonPressableView?
        if (unavailablePrizeCtaButton != null) {
            missingId = R.id.unavailable_prize_image
            val unavailablePrizeImage = ViewBindings.findChildViewById<View>(view, R.id.unavailable_prize_image) as ImageView?
        if (unavailablePrizeImage != null) {
            missingId = R.id.unavailable_prize_title
            val unavailablePrizeTitle = ViewBindings.findChildViewById<View>(view, R.id.unavailable_prize_title) as AppCompatTextView?
        if (unavailablePrizeTitle != null) {
            // Every lookup succeeded at this point, so the inflated root is cast and all four
            // views are passed into the binding.
            val rootView = view as ConstraintLayout
            val newBinding = ImageButtonPressableBinding(rootView, unavailablePrizeCloseButton, unavailablePrizeCtaButton, unavailablePrizeImage, unavailablePrizeTitle)
            this.binding = newBinding
            return rootView
        }
        }
        }
        }
        }
        // Reached only when a lookup returned null. getResourceName turns the recorded id into its
        // full resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Nothing is filled if onCreateView left no binding or clearBinding has already run.
        binding?.let { b ->
            val type = args.unavailabilityType
            // The title and button texts are resolved at display time from the type's string keys,
            // not stored in the arguments as text.
            b.labelText.text = StringResources.localize(type.titleStringKey)
            b.iconImage.setImageResource(type.imageResId)
            val ctaText = StringResources.localize(type.ctaTextStringKey)
            b.pressableButton.setButtonPressableText(ctaText)
            // Pressing the call-to-action button runs DismissUnavailableAction with this dialog.
            b.pressableButton.setOnButtonPressedListener(DismissUnavailableAction(this@UnavailablePrizeDialog))
            b.closeButton.setOnClickListener(DialogClickListener(this@UnavailablePrizeDialog, 5))
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
