/*
 * Shows a dialog that offers a coin pack either for purchase or for a rewarded video, filled from
 * the purchasable item passed as a navigation argument. onCreateView inflates the layout and packs
 * its views into an ActionButtonPairBinding, or throws naming the first view it cannot find.
 * onViewCreated must run after that, since it reads the binding. It hands the item to the view
 * model, sets the texts and wires the close button. It wraps the buy and watch-ad buttons in
 * BannerClickHandlers that hold the views through weak references, then launches
 * ObserveDataCoroutine. onDestroyView releases both handlers, and a back press logs a close event
 * before dismissing.
 */
package com.synorio.norbevex.ui.demo.dialogs.ooc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.navArgs

import sdk.SdkInitializer
import app.analytics2.LevelAnalytics
import button.BannerClickHandler
import kotlinx.coroutines.launch
import app.click.ClickDispatcher2
import app.ui.binding2.ActionButtonPairBinding
import common.util.FormatUtils
import app.dialogs.ralneza.InjectedDialogFragment
import app.dialogs.ralneza.ObserveDataCoroutine
import app.dialogs.ralneza.RalneZaDemoDialogArgs
import app.dialogs.ralneza.PurchaseAction
import app.dialogs.ralneza.WatchAdAction
import scopes.CoroutineScopes
import app.norbevex.StringResources
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.button.NorbevexActionButtonBackground
import com.google.android.play.core.assetpacks.a1_2

import java.lang.ref.WeakReference
import javax.inject.Inject

class RalneZaDemoDialog : InjectedDialogFragment<ActionButtonPairBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes while the fragment stays alive.
     */
    val viewModel: RalneZaDemoViewModel by viewModels()

    @Inject lateinit var interactor: SdkInitializer

    /**
     * Both handlers are created in onViewCreated and released in onDestroyView; they stay null if
     * the view was never bound, so the release calls are skipped.
     */
    var buyButtonPulse: BannerClickHandler? = null
    var watchAdButtonPulse: BannerClickHandler? = null

    /**
     * navArgs reads the fragment's arguments on first access and throws if there are none.
     */
    val args: RalneZaDemoDialogArgs by navArgs()
    /**
     * Set only when every required view is found; while it is null, the apply block in
     * onViewCreated does nothing.
     */
    var binding: ActionButtonPairBinding? = null

    /**
     * Logs CLOSE before the base class dismisses; nothing is logged if the view model's
     * purchasableItem is still null.
     */
    public override fun onBackPressedDismiss() {
        viewModel.reportCloseAction(LevelAnalytics.CLOSE)
        super.onBackPressedDismiss()
    }

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val v = inflater.inflate(R.layout.dialog_out_of_coins_demo, container, false)
        // Binds the layout's views; the first one missing is reported by its resource name.
        var id = R.id.imageView
        // Each step updates id before its lookup, so when a check fails id names that view; for
        // example, if ooc_demo_close is absent, the chain falls through with id equal to
        // R.id.ooc_demo_close. imageView, ooc_demo_center_image and ooc_demo_video_icon are only
        // checked for presence and are not kept in the binding.
        if (ViewBindings.findChildViewById<View>(v, R.id.imageView) as ImageView? != null) {
            id = R.id.ooc_demo_buy_bg
            val leftBackground = ViewBindings.findChildViewById<View>(v, R.id.ooc_demo_buy_bg) as NorbevexActionButtonBackground?
            if (leftBackground != null) {
                id = R.id.ooc_demo_buy_text
                val leftLabel = ViewBindings.findChildViewById<View>(v, R.id.ooc_demo_buy_text) as AppCompatTextView?
                if (leftLabel != null) {
                    id = R.id.ooc_demo_center_image
                    if (ViewBindings.findChildViewById<View>(v, R.id.ooc_demo_center_image) as ImageView? != null) {
                        id = R.id.ooc_demo_close
                        val closeButton = ViewBindings.findChildViewById<View>(v, R.id.ooc_demo_close) as AppCompatImageButton?
                        if (closeButton != null) {
                            id = R.id.ooc_demo_coins_amount
                            val topText = ViewBindings.findChildViewById<View>(v, R.id.ooc_demo_coins_amount) as AppCompatTextView?
                            if (topText != null) {
                                id = R.id.ooc_demo_description
                                val bottomText = ViewBindings.findChildViewById<View>(v, R.id.ooc_demo_description) as AppCompatTextView?
                                if (bottomText != null) {
                                    id = R.id.ooc_demo_video_icon
                                    if (ViewBindings.findChildViewById<View>(v, R.id.ooc_demo_video_icon) as ImageView? != null) {
                                        id = R.id.ooc_demo_watch_ad_bg
                                        val rightBackground =
                                                ViewBindings.findChildViewById<View>(v, R.id.ooc_demo_watch_ad_bg) as NorbevexActionButtonBackground?
                                        if (rightBackground != null) {
                                            id = R.id.ooc_demo_watch_ad_text
                                            val rightLabel = ViewBindings.findChildViewById<View>(v, R.id.ooc_demo_watch_ad_text) as AppCompatTextView?
                                            if (rightLabel != null) {
                                                id = R.id.video_not_available_text_view
                                                val rightSubLabel =
                                                        ViewBindings.findChildViewById<View>(v, R.id.video_not_available_text_view) as AppCompatTextView?
                                                if (rightSubLabel != null) {
                                                    // The layout root must be a FrameLayout, or this
                                                    // cast throws ClassCastException.
                                                    val root = v as FrameLayout
                                                    binding = ActionButtonPairBinding(
                                                            root,
                                                            leftBackground,
                                                            leftLabel,
                                                            closeButton,
                                                            topText,
                                                            bottomText,
                                                            rightBackground,
                                                            rightLabel,
                                                            rightSubLabel
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/name form of the missing view's ID.
        val resourceName = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Released before super so the handlers let go of the buttons before the view hierarchy is
        // torn down.
        buyButtonPulse?.release()
        watchAdButtonPulse?.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set first, so that reportCloseAction and the rest of the view model see the item for the
        // whole life of the view.
        viewModel.purchasableItem = args.purchasableItem
        with(binding) {
            this?.apply {
                bottomText.text = a1_2.localizedString("demo_room_ooc_popup_subtitle")
                // The coin count comes from the item's reward, and the price label below comes
                // from its store item.
                topText.text = FormatUtils.formatThousands(args.purchasableItem.reward.coins)
                rightSubLabel.text = StringResources.getString("rewarded_video_banner_not_available")
                val formattedPriceWithCurrency = args.purchasableItem.storeItem.formattedPriceWithCurrency
                leftLabel.text = formattedPriceWithCurrency

                rightLabel.text = a1_2.formatLocalizedString("demo_room_ooc_popup_subtitle_ad_video_CTA", 90)
                closeButton.setOnClickListener(ClickDispatcher2(this@RalneZaDemoDialog, 12))
                // Weak references keep the handlers from holding the buttons alive after the view
                // is destroyed; the purchase and watch-ad actions get a reference to this dialog.
                buyButtonPulse = BannerClickHandler(
                        PurchaseAction(this@RalneZaDemoDialog),
                        WeakReference(leftBackground),
                        WeakReference(leftLabel)
                )
                watchAdButtonPulse = BannerClickHandler(
                        WatchAdAction(this@RalneZaDemoDialog),
                        WeakReference(rightBackground),
                        WeakReference(rightLabel)
                )
            }
        }
        // ObserveDataCoroutine starts in the scope that CoroutineScopes ties to this dialog, after
        // all the views have been populated.
        CoroutineScopes.scopeOf(this@RalneZaDemoDialog).launch {
            ObserveDataCoroutine(this@RalneZaDemoDialog)
        }
    }
}
