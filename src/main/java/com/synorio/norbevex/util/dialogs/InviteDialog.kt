/*
 * Shows an invite-friends popup. onCreateView inflates the layout, requires six child views by id,
 * keeps five of them in the binding and throws with the resource name of the first one missing.
 * onViewCreated fills the texts from remote strings and wires the two controls. The subtitle is
 * formatted with the referral bonus value read from the injected SettingsProvider, and that value
 * is then coloured inside the shown text. infoLoader must be injected before onViewCreated runs,
 * because referralCode reads it.
 */
package com.synorio.norbevex.util.dialogs

import analytics.AppsflyerManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import compat.ContextDrawables as a_2
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.ButtonPressableView
import app.norbevex.StringResources
import app.callbacks3.SettingsProvider
import databinding.DialogInviteBinding
import app.controlpanel.ClickHandler
import javax.inject.Inject
import app.ui.dialog.InviteDialogBase
import app.ui.dialog.InviteDialogSetup

class InviteDialog : InviteDialogBase<DialogInviteBinding>() {

    companion object {
    }

    @Inject
    lateinit var infoLoader: SettingsProvider

    @Inject
    var appsflyerManager: AppsflyerManager? = null

    private var binding: DialogInviteBinding? = null

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_invite, container, false)
        // id of the view that could not be found, reported when binding fails
        var missingId = R.id.actionButton
        // A null lookup leaves the block with missingId naming the absent view; only a full set
        // reaches the return that ends onCreateView.
        run {
            val actionButton =
                ViewBindings.findChildViewById<View>(view, R.id.actionButton) as ButtonPressableView? ?: return@run
            missingId = R.id.closeImage
            val closeImage =
                ViewBindings.findChildViewById<View>(view, R.id.closeImage) as AppCompatImageButton? ?: return@run
            missingId = R.id.dialog_invite_background
            // The background only has to exist; it is not kept, and the binding has no field for
            // it.
            ViewBindings.findChildViewById<View>(view, R.id.dialog_invite_background) as ImageView? ?: return@run
            missingId = R.id.inviteText
            val inviteText =
                ViewBindings.findChildViewById<View>(view, R.id.inviteText) as AppCompatTextView? ?: return@run
            missingId = R.id.invite_text_additional_info
            val inviteTextAdditionalInfo =
                ViewBindings.findChildViewById<View>(view, R.id.invite_text_additional_info) as AppCompatTextView? ?: return@run
            missingId = R.id.inviteTitle
            val inviteTitle =
                ViewBindings.findChildViewById<View>(view, R.id.inviteTitle) as AppCompatTextView? ?: return@run
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            val root = view as ConstraintLayout
            binding = DialogInviteBinding(
                root,
                actionButton,
                closeImage,
                inviteText,
                inviteTextAdditionalInfo,
                inviteTitle
            )
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            inviteTitle.text = StringResources.getFirebaseString("popup_invite_friends_title")
            val descriptionText =
                StringResources.getLocalizedFormat("popup_invite_friends_subtitle", referralCode())
            inviteText.text = descriptionText
            inviteTextAdditionalInfo.text = StringResources.getFirebaseString("popup_invite_friends_asterisk")
            val actionText = StringResources.getFirebaseString("popup_invite_friends_CTA")
            actionButton.run {
                setButtonPressableText(actionText)
                // Searches the text just set for the first occurrence of the value; e.g. bonus 50
                // in Get 50 coins gives start 4 and end 6. If the same digits appear earlier in
                // the text, that earlier match is the one coloured.
                val startPosition = inviteText.text.indexOf(referralCode())
                val endPosition = startPosition + referralCode().length
                // startPosition is -1 when the formatted subtitle does not contain the value, and
                // the text is then left uncoloured.
                if (startPosition >= 0 && endPosition >= 0) {
                    val spannableText = SpannableString(inviteText.text)
                    spannableText.setSpan(
                        ForegroundColorSpan(
                            a_2.getColor(requireContext(), R.color.invite_dialog_award_value_text_color)
                        ),
                        startPosition,
                        endPosition,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    inviteText.text = spannableText
                }
                // An action button press is handled by InviteDialogSetup bound to this dialog.
                setOnButtonPressedListener(InviteDialogSetup(this@InviteDialog))
            }
            // The close image click goes through ClickHandler, built with this dialog and the
            // value 24.
            closeImage.setOnClickListener(
                ClickHandler(
                    this@InviteDialog,
                    24
                )
            )
        }
    }

    /**
     * Reads the integer REFERRAL_BONUS setting and returns it as text, falling back to 0 when the
     * setting yields null; e.g. 50 gives 50 and null gives 0.
     */
    fun referralCode(): String {
        return (infoLoader.getIntValue("REFERRAL_BONUS") ?: 0).toString()
    }
}
