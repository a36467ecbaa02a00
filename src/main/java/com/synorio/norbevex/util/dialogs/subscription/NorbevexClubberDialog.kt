/*
 * Shows a club dialog whose layout is inflated and checked by hand in onCreateView. Five views
 * must exist: the background is only checked, and the other four go into a ButtonRowBinding kept
 * in a nullable field. onViewCreated then reads that field to wire the close, primary and terms
 * actions and to set the texts from StringResources. clearBinding drops the field. If
 * onViewCreated ran without a binding, the safe call would skip all wiring and the dialog would
 * show no texts or listeners.
 */
package com.synorio.norbevex.util.dialogs.subscription

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding2.ButtonRowBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.ButtonPressableView
import com.synorio.norbevex.apputils.views.OutlineTextView
import dialogs.DialogClickListener
import app.garteria.DialogClickListener2
import dialogs.BaseBindingDialog as BaseSubscriptionDialog
import app.norbevex.StringResources

class NorbevexClubberDialog : BaseSubscriptionDialog<ButtonRowBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Nullable so clearBinding can release the view references; every use goes through a safe
     * call.
     */
    private var binding: ButtonRowBinding? = null

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView: View = inflater.inflate(R.layout.dialog_norbevex_clubber, container, false)
        // Updated before each lookup, so on failure it names the view that was not found.
        var id: Int
        var constraintLayout: ConstraintLayout
        id = R.id.norbevex_clubber_action_button
        val norbeVexClubberActionButton = (ViewBindings.findChildViewById<View>(rootView, id) as ButtonPressableView?)
        if (norbeVexClubberActionButton != null) {
            id = R.id.norbevex_clubber_background
            // The background only has to exist; it is not stored in the binding.
            if ((ViewBindings.findChildViewById<View>(rootView, id) as ImageView?) != null) {
                id = R.id.norbevex_clubber_close
                val norbeVexClubberCloseButton = (ViewBindings.findChildViewById<View>(rootView, id) as ImageButton?)
                if (norbeVexClubberCloseButton != null) {
                    id = R.id.norbevex_clubber_read_more
                    val norbeVexClubberReadMoreTextView = (ViewBindings.findChildViewById<View>(rootView, id) as OutlineTextView?)
                    if (norbeVexClubberReadMoreTextView != null) {
                        id = R.id.norbevex_clubber_terms
                        val norbeVexClubberTermsTextView = (ViewBindings.findChildViewById<View>(rootView, id) as OutlineTextView?)
                        if (norbeVexClubberTermsTextView != null) {
                            constraintLayout = rootView as ConstraintLayout
                            // The views are passed by position, so this order must follow the
                            // binding's constructor parameters.
                            val buttonRowBinding = ButtonRowBinding(
                                constraintLayout,
                                norbeVexClubberActionButton,
                                norbeVexClubberCloseButton,
                                norbeVexClubberReadMoreTextView,
                                norbeVexClubberTermsTextView,
                            )
                            binding = buttonRowBinding
                            return constraintLayout
                        }
                    }
                }
            }
        }
        // Only reached after one of the nested null checks fails; any view missing from the layout
        // ends here with its resource name.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // The close button and the terms text both use listener objects built from this dialog
            // and the same constant 6, while the primary button closes through navigation
            // directly.
            closeButton.setOnClickListener(DialogClickListener(this@NorbevexClubberDialog, 6))
            primaryButton.apply {
                setOnButtonPressedListener { closeDialogThroughNavigation(null) }
                buttonPressableText =
                    StringResources.getString("norbevex_clubber_active_popup_awesome")
            }
            titleText.text =
                StringResources.getString("norbevex_clubber_active_popup_read_more")
            messageText.apply {
                text = StringResources.getString("norbevex_clubber_active_popup_terms")
                // The OR keeps the flags already on the paint and adds underlining, rather than
                // replacing them.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener(DialogClickListener2(this@NorbevexClubberDialog, 6))
            }
        }
    }
}
