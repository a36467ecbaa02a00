/*
 * Shows a popup described by a PopupModel taken from the fragment arguments and reports the user's
 * choice through resultCallback before dismissing. onCreateView must build the binding by hand
 * first, because onViewCreated configures everything through it. That setup sets visibility, texts
 * and images from the model, wires the X button, the two touch-tracked image buttons and the
 * pressable button, and plays one of three sounds chosen by the popup key. Result codes are 0 for
 * a back press or the X button, 2 from GreenButtonAction on release, and 3 from CloseAction or
 * from SmallButtonAction on release.
 */
package app.dialog3

import app.glide.loadCircleResource
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.glide.ImageLoader
import app.prefs.PrefsProvider
import app.ui.binding2.RelativeLayoutCardBinding
import app.ui.util.setHtmlText
import app.ui.util.setVisibilityState
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.ButtonPressableView
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.google.android.play.core.assetpacks.a1_2
import app.norbevex.TierUiUtils
import rxview.touches

class InfoDialogFragment:
        CallbackDialogFragment<RelativeLayoutCardBinding>() {
    
    /**
     * Set only when onCreateView finds every required view; clearBinding resets it to null.
     */
    var binding: RelativeLayoutCardBinding?
        = null
    
    lateinit var viewModel: PrefsProvider
    
    /**
     * A back press reports 0, the same code as the X button.
     */
    override fun onBackPressedDismiss() {
        resultCallback?.invoke(0)
        dismiss()
    }
    
    override fun clearBinding() {
        binding = null
    }
    
    /**
     * Runs on every view teardown, before the superclass teardown.
     */
    var dismissCallback2: (() -> Unit)?
        = null
    
    /**
     * Read from the arguments again on each access, so it is null whenever there are no arguments
     * or no EXTRA_POPUP entry.
     */
    val popupModel: PopupModel?
        get() = arguments?.getParcelable("EXTRA_POPUP")
    
    /**
     * Receives the chosen result code; when it is null the choice is dropped, but the dialog still
     * dismisses.
     */
    var resultCallback: ((Int) -> Unit)?
        = null
    
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, state: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns this view itself rather than adding
        // it to the container.
        val view = inflater.inflate(
                R.layout.dialog_info, container,
                false)
        
        // Each lookup records its id first so the error below can name the missing view.
        var id = R.id.bottomImage
        // On success the block returns the layout straight out of onCreateView, so return@run is
        // reached only when a lookup fails, and id then names the failing view.
        run {
            val bottomImage = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.button_second_with_text
            val secondButton = ViewBindings.findChildViewById<View>(view, id) as ButtonPressableView? ?: return@run
            id = R.id.coin_image
            val coinImage = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.container
            // The container, the four guidelines and the popup background are checked only to
            // confirm they exist and are not passed into the binding.
            ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@run
            id = R.id.cost_title
            val costTitle = ViewBindings.findChildViewById<View>(view, id) as OutlineTextView? ?: return@run
            id = R.id.descriptionText
            val descriptionText = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.dialogNorbevex
            val norbevex = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.dialog_info_button_end
            ViewBindings.findChildViewById<View>(view, id) as Guideline? ?: return@run
            id = R.id.dialog_info_button_start
            ViewBindings.findChildViewById<View>(view, id) as Guideline? ?: return@run
            id = R.id.dialog_info_content_end
            ViewBindings.findChildViewById<View>(view, id) as Guideline? ?: return@run
            id = R.id.dialog_info_content_start
            ViewBindings.findChildViewById<View>(view, id) as Guideline? ?: return@run
            id = R.id.greenButton
            val greenButton = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.greenButtonText
            val greenButtonText = ViewBindings.findChildViewById<View>(view, id) as OutlineTextView? ?: return@run
            id = R.id.info_close_image
            val closeButton = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageButton? ?: return@run
            id = R.id.popupBackground
            ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.smallButton
            val smallButton = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.titleText
            val titleText = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            
            // The root must be a RelativeLayout; any other root type fails this cast with a
            // ClassCastException instead of the missing-view error.
            val layout = view as RelativeLayout
            binding = RelativeLayoutCardBinding(
                    layout, bottomImage, secondButton, coinImage, costTitle,
                    descriptionText, norbevex, greenButton, greenButtonText,
                    closeButton, smallButton, titleText)
            return layout
        }
        
        // getResourceName turns the failing id into its full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    override fun onDestroyView() {
        dismissCallback2?.invoke()
        super.onDestroyView()
    }
    
    override fun onViewCreated(view: View, state: Bundle?) {
        binding?.apply {
            // Without a model the view setup is skipped, but the button listeners below are still
            // wired.
            val model = popupModel
            
            if (model != null)  {
                button.visibility = if (
                        model.is_X_button)
                    View.VISIBLE
                else {
                    View.GONE }
                
                // The bottom image is shown only for a non-blank resource name, the same check
                // that guards loading it further down.
                imageOne.visibility =
                        if (!model.bottom_image_resource_id.isNullOrBlank())
                            View.VISIBLE
                        else
                            View.GONE
                
                textTwo.setHtmlText(model.localizedTitle.localized())
                textOne.setHtmlText(model.localizedMessage.localized())
                
                loadCircleResource(a1_2.secondButtonImage(model), imageFive)
                loadCircleResource(a1_2.firstButtonImage(model), imageFour)
                
                // A null cost, whether there is no popupModeItem or no cost in it, hides the coin
                // image and the cost text together.
                val cost = model.popupModeItem?.cost
                
                setVisibilityState(
                        cost != null, true,
                        imageTwo, outlineOne)
                
                if (cost != null) {
                    // The cost is shown as a whole number through toInt.
                    outlineOne.text =
                            cost.toInt().toString()
                }
                
                // Without buttons both image buttons are hidden, and the pressable button keeps
                // its layout visibility.
                if (!model.hasButtons) {
                    setVisibilityState(
                            false, true,
                            imageFive, imageFour)
                } else {
                    val hasTwoButtons =
                            model.hasTwoButtons
                    
                    // This key shows the pressable button instead and leaves the small image
                    // button's visibility as laid out, whatever hasTwoButtons says.
                    if (popupModel?.key == "shipping_validation_exit") {
                        pressable.visibility = View.VISIBLE
                    } else {
                        imageFive.visibility =
                                if (hasTwoButtons)
                                    View.VISIBLE
                                else {
                                    View.GONE
                                }
                    }
                    
                    // The first image button is shown whenever the model has any buttons.
                    imageFour.visibility = View.VISIBLE
                }
                
                // A missing first button or title gives an empty text, while a missing second
                // title is passed on as null.
                val button1String =
                        model.button1?.getTitle()?.localized() ?: ""
                
                outlineTwo.setHtmlText(button1String)
                
                val button2String = model.button2?.getTitle()?.localized()
                pressable.setButtonPressableText(button2String)
                
                if (!model.bottom_image_resource_id.isNullOrBlank())
                {
                    val bottomImageResourceIdInteger =
                            a1_2.popupImageRes(model.bottom_image_resource_id, "")
                    
                    // A null lookup result falls back to resource 0.
                    imageOne.setImageResource(
                            bottomImageResourceIdInteger ?: 0)
                }
                
                imageThree.visibility = if (model.showNorbevex) View.VISIBLE else View.GONE
            }
            
            // The X button reports 0, matching onBackPressedDismiss.
            button.setOnClickListener {
                resultCallback?.invoke(0)
                dismiss()
            }
            // Each touch is reduced to its masked action, so the handlers receive plain codes such
            // as ACTION_DOWN with the pointer index bits removed; each subscription is added to
            // disposables.
            a1_2.addDisposable(imageFour.touches().map { it.actionMasked }.subscribe(GreenButtonAction(this@InfoDialogFragment, this)::invoke), disposables)
            a1_2.addDisposable(imageFive.touches().map { it.actionMasked }.subscribe(SmallButtonAction(this@InfoDialogFragment, this)::invoke), disposables)
            // The pressable button goes through CloseAction and reports 3, the same code as a
            // release on the small image button.
            pressable.setOnButtonPressedListener(CloseAction(this@InfoDialogFragment))
        }
        
        // The checks run in this order, so a key in both groups gets the reward sound, and a key
        // in neither group gets the notification.
        if (isGreenButtonTxtAvail()) {
            sharedState.playRewardSound()
        } else if (isSmallButtonTxtAvail()) {
            sharedState.playPopupSound()
        } else {
            sharedState.playNotification()
        }
    }
    
    
    
    /**
     * A missing model gives a null key, which matches only if popupKeys contains null.
     */
    private fun isSmallButtonTxtAvail()
            = popupModel?.key in TierUiUtils.popupKeys()

    /**
     * Matches exactly these two keys, with case-sensitive string equality.
     */
    private fun isGreenButtonTxtAvail()
            = popupModel?.key ==
            "Basket_prize_exchange_success" ||
            popupModel?.key ==
            "Store_wallet_funded_succesfully"




    companion object {
        
        // State 0 shows the pressed image, states 1 and 3 the regular one.
        fun applyButtonImage(
                root: InfoDialogFragment, it: Int,
                target: ImageView, regularResourceId: Int,
                pressedResourceId: Int
        ) {
            // Any other action, such as ACTION_MOVE, leaves the current image as it is.
            when (it) {
                MotionEvent.ACTION_DOWN -> {
                    loadCircleResource(
                            pressedResourceId, target)
                }
                
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    loadCircleResource(
                            regularResourceId, target)
                }
            }
        }}}
