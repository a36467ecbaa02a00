/*
 * Shows a time-limited discount popup built from the navigation argument model. onCreateView
 * inflates the layout, looks up eight child views by id and stores them in the binding, throwing
 * with the resource name of the first missing view; onViewCreated then fills those views. An offer
 * that is no longer active closes the dialog at once. Otherwise the code loads the background
 * image, builds the availability text with the category names coloured, shows the discount, wires
 * the close image, the button and the timer end, and starts the countdown. The binding is set in
 * onCreateView and cleared by clearBinding, and onDestroyView stops the countdown before the base
 * teardown.
 */
package com.synorio.norbevex.util.dialogs

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.click.ClickDispatcher
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.ButtonPressableView
import com.synorio.norbevex.apputils.views.FullScreenProgress
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.util.view.OfferPopupTimerView
import app.norbevex.StringResources
import databinding.DialogHappyHourBinding
import app.glide.ImageLoader
import androidx.navigation.NavArgsLazy
import app.dialog.DialogActionListener
import app.ui.dialog.HappyHourDialogArgs
import app.ui.dialog.HappyHourDialogBase
import app.ui.dialog.HappyHourDismissAction
import app.ui.dialog.HappyHourDismissCallback
import app.ui.dialog.HappyHourVisibilityAction

class HappyHourDialog : HappyHourDialogBase<DialogHappyHourBinding>(), DialogActionListener {

    /**
     * Holds the views found in onCreateView. It is null before that and after clearBinding, and
     * then onViewCreated and onDestroyView skip their work through their null-checked calls.
     */
    private var binding: DialogHappyHourBinding? = null
    /**
     * Decoded lazily on first access from the fragment's arguments bundle, so reading it throws
     * IllegalStateException when the fragment was created without arguments.
     */
    val args: HappyHourDialogArgs by NavArgsLazy(HappyHourDialogArgs::class, FragmentArguments(this))

    companion object {
    }

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_happy_hour, container, false)
        // id of the view that could not be found, reported when binding fails
        var missingId = R.id.happy_hour_available_on
        // Each lookup leaves this block with return@run when its view is missing, so missingId
        // still names the view being searched. Only a complete set reaches the return at the end,
        // which returns from onCreateView itself.
        run {
            val happyHourAvailableOn =
                ViewBindings.findChildViewById<View>(view, R.id.happy_hour_available_on) as AppCompatTextView? ?: return@run
            // Advanced before every lookup; e.g. if the timer view is absent, missingId equals
            // R.id.happy_hour_timer when the block is left.
            missingId = R.id.happy_hour_background_image
            val happyHourBackgroundImage =
                ViewBindings.findChildViewById<View>(view, R.id.happy_hour_background_image) as ImageView? ?: return@run
            missingId = R.id.happy_hour_button_great
            val happyHourButtonGreat =
                ViewBindings.findChildViewById<View>(view, R.id.happy_hour_button_great) as ButtonPressableView? ?: return@run
            missingId = R.id.happy_hour_close_image
            val happyHourCloseImage =
                ViewBindings.findChildViewById<View>(view, R.id.happy_hour_close_image) as AppCompatImageButton? ?: return@run
            missingId = R.id.happy_hour_content_container
            val happyHourContentContainer =
                ViewBindings.findChildViewById<View>(view, R.id.happy_hour_content_container) as ConstraintLayout? ?: return@run
            missingId = R.id.happy_hour_discount
            val happyHourDiscount =
                ViewBindings.findChildViewById<View>(view, R.id.happy_hour_discount) as OutlineTextView? ?: return@run
            missingId = R.id.happy_hour_full_screen_progress
            val happyHourFullScreenProgress =
                ViewBindings.findChildViewById<View>(view, R.id.happy_hour_full_screen_progress) as FullScreenProgress? ?: return@run
            missingId = R.id.happy_hour_timer
            val happyHourTimer =
                ViewBindings.findChildViewById<View>(view, R.id.happy_hour_timer) as OfferPopupTimerView? ?: return@run
            // The root is assumed to be a FrameLayout; any other root type makes this cast throw
            // ClassCastException.
            val root = view as FrameLayout
            binding = DialogHappyHourBinding(
                root,
                happyHourAvailableOn,
                happyHourBackgroundImage,
                happyHourButtonGreat,
                happyHourCloseImage,
                happyHourContentContainer,
                happyHourDiscount,
                happyHourFullScreenProgress,
                happyHourTimer
            )
            return root
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Stops the countdown while the binding still exists, so the timer does not keep running
        // once the view is torn down.
        binding?.happyHourTimer?.countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            // When the arguments carry no model, nothing is filled in or wired up, and the views
            // keep their layout defaults.
            args.model?.let {
                // isActive compares availableTill with the current time; an offer whose end time
                // has passed closes the dialog without loading any content.
                if (!it.isActive) {
                    closeDialogThroughNavigation(null)
                } else {
                    with(ImageLoader) {
                        // The background image is loaded with a callback that receives both this
                        // dialog and the binding.
                        this@HappyHourDialog.loadWithCallback(
                            happyHourBackgroundImage,
                            it.backgroundUrl,
                            HappyHourVisibilityAction(this@HappyHourDialog, this@run)
                        )
                    }
                    val availableText: CharSequence =
                        if (it.categories.isNullOrEmpty() || it.containsAll) {
                            StringResources.getFirebaseString("braze_happy_hour_available_on_all_categories")
                        } else {
                            // joinToString separates names with a comma and a space; e.g. [Drinks,
                            // Food] gives Drinks, Food.
                            val categoriesString = it.categories.joinToString()
                            val availableRawText =
                                if (it.categories.size == 1) {
                                    StringResources.getLocalizedFormat(
                                        "braze_happy_hour_available_on_category",
                                        categoriesString
                                    )
                                } else {
                                    StringResources.getLocalizedFormat(
                                        "braze_happy_hour_available_on_categories",
                                        categoriesString
                                    )
                                }
                            // Locates the joined names in the formatted text so they can be
                            // coloured; if the localized format leaves them out, indexOf returns
                            // -1. Example: Available on Drinks, Food gives start 13 and end 25.
                            val start = availableRawText.indexOf(categoriesString)
                            val end = start + categoriesString.length
                            val spannableText = SpannableString(availableRawText)
                            val spanColor = StringResources.getColor(R.color.color_yellow)
                            // check that this will never fail in case of invalid string substitution
                            if (spannableText.isNotEmpty() &&
                                start >= 0 &&
                                end <= spannableText.length &&
                                start <= spannableText.length
                            ) {
                                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either
                                // edge of the names out of the yellow colour.
                                spannableText.setSpan(
                                    ForegroundColorSpan(spanColor),
                                    start,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            // A SpannableString is returned even when no span was set.
                            spannableText
                        }
                    happyHourAvailableOn.text = availableText
                    val discountText =
                        it.discount.toString() + "% " + StringResources.getFirebaseString("braze_happy_hour_off")
                    happyHourDiscount.text = discountText
                    // The close image click goes through ClickDispatcher, built with this dialog
                    // and the value 25.
                    happyHourCloseImage.setOnClickListener(
                        ClickDispatcher(
                            this@HappyHourDialog,
                            25
                        )
                    )
                    val buttonText = StringResources.getFirebaseString("braze_happy_hour_cta_button")
                    happyHourButtonGreat.run {
                        setButtonPressableText(buttonText)
                        // A button press is handled by HappyHourDismissAction bound to this
                        // dialog.
                        setOnButtonPressedListener(
                            HappyHourDismissAction(this@HappyHourDialog)
                        )
                    }
                    // The finish callback is registered before startTimer, so it is in place when
                    // the countdown ends.
                    happyHourTimer.setOnFinish(HappyHourDismissCallback(this@HappyHourDialog))
                    // The countdown is started with availableTill, the same value isActive checked
                    // above.
                    happyHourTimer.startTimer(it.availableTill)
                }
            }
        }
    }
}
