/*
 * Shows a full-screen VIP purchase offer whose content comes from navigation arguments.
 * onCreateDialog supplies a themed dialog, onCreateView inflates the binding, onStart stretches
 * the window, and onViewCreated fills the views and wires the buttons. The binding lives only
 * between onCreateView and onDestroyView. Back press and the close image both navigate up, while
 * the main button hands the fragment to a purchase listener.
 */
package com.synorio.norbevex.util.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.q_2
import androidx.navigation.fragment.navArgs
import analytics.PrizeEventLogger
import com.synorio.norbevex.R
import core.Injector
import databinding.DialogVipBinding
import app.dialog2.BaseDialogFragment
import dialogsupport.VipPurchaseClickListener
import dialogsupport.VipViewModel
import extensions.discountImage
import extensions.findThemedController
import extensions.setImage
import formatting.formatHtml
import common.util.formatPrice

class AlertVipDialog : BaseDialogFragment() {

    /**
     * Arguments are read lazily, so this is first touched in onViewCreated, after the fragment has
     * its arguments.
     */
    private val viewModel by navArgs<VipViewModel>()

    var binding: DialogVipBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the injected context when the fragment has no activity.
        val context = activity ?: Injector.getContext()

        return VipThemedDialog(context).apply {
            // Request a dialog window without the default title bar
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogVipBinding.inflate(inflater, container, false)
        // Not null here, since it was assigned on the previous line.
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment keeps no view references once its view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists, so MATCH_PARENT in both directions
        // replaces the size the theme would give.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // With no binding the whole setup is skipped.
            this ?: return@with

            getMainViewModel()
            val obtainedPrize = viewModel.obtainedPrize
            if (obtainedPrize != null) {
                // The event is logged only when a prize came with the arguments.
                PrizeEventLogger.logEvent("exp_vip_designed_dp_pop", obtainedPrize)
            }
            // Hidden by default, so it shows only in the zero-coin branch below.
            dialogVipVipOnlyText.visibility = View.GONE
            val packageIAP = viewModel.productIAP
            // A package with 0 coins shows its name in the coin slot and the extra text line; any
            // other count shows the number itself.
            if (packageIAP.coins == 0)
            {
                dialogVipVipOnlyText.visibility = View.VISIBLE
                dialogVipVipOnlyText.text = q_2.text("vip_get")
                dialogVipCoins.text = packageIAP.name
                dialogVipCoinsFor.text = q_2.text("vip_for_only")
                dialogVipPrice.text = formatPrice(packageIAP.currency, packageIAP.formattedPrice )
            }
            else
            {
                dialogVipCoins.text = packageIAP.coins.toString()
                dialogVipPrice.text = formatPrice(packageIAP.currency, packageIAP.formattedPrice )
                val coinForString = q_2.text("vip_coins_for")
                // Limit 2 splits only at the first newline, so "A\nB\nC" gives "A" and "B\nC".
                // Text with no newline gives one part, and the caption keeps its layout text.
                val split = coinForString.split("\n", limit = 2)
                if (split.size == 2)
                {
                    // The first part is white and the second teal, on separate lines.
                    val finalString = "<font color=#FFFFFF>" + split[0] + "</font>" + "<br></br>" + "<font color=#69FFF1>" + split[1] + "</font>"
                    dialogVipCoinsFor.text = finalString.formatHtml()
                }
            }

            dialogVipCoinImage.setImage(discountImage(packageIAP.discount))

            val becomeVipText = q_2.text("vip_become_vip")
            dialogVipButton.setButtonPressableText(becomeVipText)
            // The listener receives the fragment itself.
            dialogVipButton.setOnButtonPressedListener(VipPurchaseClickListener(this@AlertVipDialog))
            dialogVipCloseImage.setOnClickListener {
                findThemedController().navigateUp()
            }
        }
    }

    /**
     * Inner, so it can reach the fragment's navigation controller. Back press navigates up instead
     * of the default dismiss.
     */
    private inner class VipThemedDialog(context: Context) :
        Dialog(context, R.style.VipDialogTheme) {

        override fun onBackPressed() {
            findThemedController().navigateUp()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
