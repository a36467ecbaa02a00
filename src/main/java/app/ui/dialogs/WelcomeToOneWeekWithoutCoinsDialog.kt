/*
 * Inflates the one-week free-shipping welcome layout that has no coin count, checks that three
 * views exist, and keeps only the root and action button in a binding. Once the view is created,
 * the button gets its text from string resources and a press listener that dismisses the dialog
 * and passes DialogResult.Failure to dismissCallback. clearBinding drops the held binding, after
 * which onViewCreated would wire nothing.
 */
package app.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.norbevex.StringResources
import app.dialog2.DialogResult
import app.ui.binding2.ButtonPanelBinding2
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.ButtonPressableView

class WelcomeToOneWeekWithoutCoinsDialog : NorbevexDialogBase<ButtonPanelBinding2>() {

    /**
     * Null until onCreateView succeeds, and null again after clearBinding.
     */
    private var binding: ButtonPanelBinding2? = null

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.dialog_welcome_to_one_week_delivery_without_coins, container, false
        )
        val actionButton = view.findViewById<ButtonPressableView?>(R.id.welcome_to_norbevex_one_week_without_coins_main_action_button)
        val background = view.findViewById<ImageView?>(R.id.welcome_to_norbevex_one_week_without_coins_summary_background)
        val decorImage = view.findViewById<ImageView?>(R.id.welcome_to_norbevex_one_week_without_coins_summary_header)

        // The background and header are only checked for presence; they are not kept in the
        // binding.
        if (actionButton != null &&
            background != null &&
            decorImage != null) {
            val rootView = view as ConstraintLayout
            binding = ButtonPanelBinding2(
                rootView,
                actionButton
            )
            return rootView
        }
        // Names the first missing view in check order: button, then background, then header.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(if (actionButton == null) {
            R.id.welcome_to_norbevex_one_week_without_coins_main_action_button
        } else if (background == null) {
            R.id.welcome_to_norbevex_one_week_without_coins_summary_background
        } else {
            R.id.welcome_to_norbevex_one_week_without_coins_summary_header
        }))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the binding is null, the button is left without text or listener.
        binding?.run {
            fun dismissAction() {
                dismiss()
                dismissCallback(DialogResult.Failure)
            }

            actionButton.apply {
                setOnButtonPressedListener(::dismissAction)
                setButtonPressableText(StringResources.getText("fenvivia_free_shipping_popup_CTA"))
            }
        }
    }
}
