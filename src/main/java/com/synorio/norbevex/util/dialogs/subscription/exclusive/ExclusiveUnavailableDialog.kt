/*
 * Shows a dialog whose inflated layout is bound by hand into an ActionBarBinding, failing fast if
 * any of its five required views is absent. Once the view exists, the texts are filled from
 * StringResources keys and the close and action controls are wired. Pressing the action button
 * asks the view model to resolve navigation, and the result comes back through its navigation
 * LiveData to handleNavigation, which either closes the dialog or opens a subscription dialog.
 */
package com.synorio.norbevex.util.dialogs.subscription.exclusive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import dialogs.BaseBindingDialog
import app.injection.ToSubscriptionDialog
import app.injection.ToSubscriptionExtendedDialog
import app.ui.binding2.ActionBarBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.ButtonPressableView
import com.synorio.norbevex.purchase.api.PurchasePoint
import app.norbevex.StringResources
import app.debug.fragment.navigateCheckedDefault

class ExclusiveUnavailableDialog: BaseBindingDialog<ActionBarBinding>() {

    /**
     * Obtained through the viewModels delegate, so the instance survives configuration changes and
     * is the same one whose navigation LiveData is observed in onViewCreated.
     */
    internal val viewModel by viewModels<ExclusiveUnavailableViewModel>()

    /**
     * Null before inflation and after clearBinding; onViewCreated uses a safe call, so the views
     * are left untouched while this is null.
     */
    private var binding: ActionBarBinding? = null

    fun onShow() {
        viewModel.resolveNavigation()
    }

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflatedView: View = inflater.inflate(R.layout.dialog_exclusive_unavailable, container, false)
        // Id of the view that is checked last, reported if it is missing
        var missingViewId = R.id.exclusive_unavailable_bg
        // Views are looked up in a fixed order and missingViewId is advanced before each lookup,
        // so if, for example, the comment view is absent, the error names
        // exclusive_unavailable_comment rather than a later id.
        if ((ViewBindings.findChildViewById<View>(inflatedView, R.id.exclusive_unavailable_bg) as ImageView?) != null) {
            missingViewId = R.id.exclusive_unavailable_close
            val exclusiveUnavailableClose = ViewBindings.findChildViewById<View>(inflatedView, R.id.exclusive_unavailable_close) as ImageButton?
            if (exclusiveUnavailableClose != null) {
                missingViewId = R.id.exclusive_unavailable_comment
                val exclusiveUnavailableComment = ViewBindings.findChildViewById<View>(inflatedView, R.id.exclusive_unavailable_comment) as AppCompatTextView?
                if (exclusiveUnavailableComment != null) {
                    missingViewId = R.id.exclusive_unavailable_cta_button
                    val exclusiveUnavailableCtaButton = ViewBindings.findChildViewById<View>(inflatedView, R.id.exclusive_unavailable_cta_button) as ButtonPressableView?
                    if (exclusiveUnavailableCtaButton != null) {
                        missingViewId = R.id.exclusive_unavailable_title
                        val exclusiveUnavailableTitle = ViewBindings.findChildViewById<View>(inflatedView, R.id.exclusive_unavailable_title) as AppCompatTextView?
                        if (exclusiveUnavailableTitle != null) {
                            // The root is cast to ConstraintLayout, so a layout with a different
                            // root type fails here with a ClassCastException instead of the
                            // NullPointerException below.
                            val root = inflatedView as ConstraintLayout
                            binding = ActionBarBinding(
                                root,
                                exclusiveUnavailableClose,
                                exclusiveUnavailableComment,
                                exclusiveUnavailableCtaButton,
                                exclusiveUnavailableTitle,
                            )
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = inflatedView.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            titleText.text = StringResources.getString("exclusive_prize_popup_title")
            actionLabel.text = StringResources.getString("exclusive_prize_popup_asterisk")
            actionButton.setButtonPressableText(StringResources.getString("exclusive_prize_popup_CTA"))
            // The action goes through the view model rather than navigating directly, so the
            // target is chosen from repository state.
            actionButton.setOnButtonPressedListener { onShow() }
            backButton.setOnClickListener { closeDialogThroughNavigation(null) }
        }

        // Tied to viewLifecycleOwner, so the observer stops when the dialog's view is destroyed,
        // while the view model keeps its latest value.
        viewModel.navigation.observe(viewLifecycleOwner, ::handleNavigation)
    }

    /**
     * Both purchase states use PurchasePoint.LOCKED_CATEGORIES, and the fallback opens the
     * extended subscription dialog with its flag set to false.
     */
    private fun handleNavigation(navigation: ExclusiveUnavailableNavigation) {
        when (navigation) {
            ExclusiveUnavailableNavigation.Dismiss -> {
                closeDialogThroughNavigation(null)
            }
            ExclusiveUnavailableNavigation.Purchase2 -> {
                navigateCheckedDefault(ToSubscriptionDialog(PurchasePoint.LOCKED_CATEGORIES))
            }
            ExclusiveUnavailableNavigation.PurchaseFallback -> {
                navigateCheckedDefault(ToSubscriptionExtendedDialog(PurchasePoint.LOCKED_CATEGORIES, false))
            }
        }
    }
}
