/*
 * Displays the FAQ screen: a translated title from FirebaseSettings, a shadow image loaded with
 * Glide, and the question list from FaqViewModel. A feedback click from the adapter only calls the
 * view model, while the email is opened from the feedbackEvent observer. If no app can handle that
 * email intent, an info dialog built from a popup model is shown instead.
 */
package com.synorio.norbevex.saga.faq.ui

import a0.PopupModelFactory
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.p_2
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.norbevex.StringResources
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.synorio.norbevex.R
import com.synorio.norbevex.firebasesettings.models.PopupFirebaseApiModel
import d6.BaseFragment
import e.DialogFactory
import f5.FirebaseSettings
import toolbar.ToolbarType
import j7.EmailIntents
import l6.FragmentFaqBinding
import o5.PopupBuilder
import com.synorio.norbevex.saga.faq.ui.FaqViewModel
import ui.faq.FaqAdapter
import s6.FaqEvent
import session.UserSession

class FaqFragment : BaseFragment<FaqViewModel, FragmentFaqBinding>(
    R.layout.fragment_faq
) {

    /**
     * Only FaqEvent.Feedback is acted on; every other adapter event is ignored.
     */
    private val onFaqEvent: (FaqEvent) -> Unit = { event ->
        when (event) {
            is FaqEvent.Feedback -> {
                viewModel.getFeedbackParams()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var faqAdapter: FaqAdapter

    override val viewModel: FaqViewModel by viewModels()

    override var binding: FragmentFaqBinding? = null

    override val toolbarType = ToolbarType.STORE_WITHOUT_CLICKS

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val faqBinding = FragmentFaqBinding.bind(view)
        binding = faqBinding

        Glide.with(requireContext())
            .load(R.drawable.saga_common_shadow_background)
            .listener(ShadowImageListener())
            .into(faqBinding.faqImageShadow)

        faqBinding.faqTitle.text = FirebaseSettings.translate("faq_menu_faq")

        faqAdapter = FaqAdapter(requireContext(), onFaqEvent, 0)
        // A null itemAnimator turns off RecyclerView's change and move animations when submitted
        // lists update rows.
        faqBinding.sagaFaqRecycler.itemAnimator = null

        faqBinding.sagaFaqRecycler.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = faqAdapter
        }
        viewModel.feedbackEvent.observe(viewLifecycleOwner) {
            val event = it as FaqViewModel.FeedbackEvent.Open
            // The subject comes from EmailIntents.defaultSubject(null), the body from the event's
            // message, and the recipient from UserSession.supportEmail.
            openFeedback(EmailIntents.defaultSubject(null), event.message, UserSession.supportEmail)
        }

        viewModel.questions.observe(viewLifecycleOwner) { questions ->
            binding?.sagaFaqProgress?.visibility = View.GONE
            faqAdapter.submitList(questions)
        }
    }

    private fun openFeedback(subject: String, message: String, sendTo: String) {
        val intent = EmailIntents.create(subject, message, sendTo)
        // resolveActivity returns null when no installed activity matches the intent; checking
        // first keeps startActivity from throwing ActivityNotFoundException.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(Intent.createChooser(intent, "").setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        } else {
            val popupKey = "user_request_feedback_no_email_app"
            val popup = if (popupKey == "VIP_welcome_to_the_club_new") {
                val model = PopupModelFactory.create("VIP_welcome_to_the_club_new")
                val button = p_2.b("NO_ACTION", "green button.png")
                PopupBuilder.configure(
                    button, mapOf("en" to StringResources.get(R.string.popup_button_awesome)),
                    model, button, R.drawable.vip_welcome_popup_background
                )
                model
            } else {
                // Falls back to a default PopupFirebaseApiModel when getPopup yields null, so a
                // dialog is still shown.
                FirebaseSettings.getPopup(popupKey) ?: PopupFirebaseApiModel()
            }
            showSagaInfoDialog(DialogFactory.fromPopup(popup))
        }
    }

    /**
     * Returning false from both callbacks tells Glide the event was not consumed, so Glide still
     * sets the image on success and runs the target's normal failure handling.
     */
    private class ShadowImageListener : RequestListener<Drawable> {

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean,
        ): Boolean = false

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean,
        ): Boolean = false
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
