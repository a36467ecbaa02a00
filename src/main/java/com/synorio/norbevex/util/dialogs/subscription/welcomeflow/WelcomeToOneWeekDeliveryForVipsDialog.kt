/*
 * Shows the VIP variant of the one-week-delivery welcome reward dialog, built on the VIP dialog
 * base. onCreateView inflates and keeps the view binding, and onViewCreated gives the reward frame
 * the VIP offer type, the coin amount from the navigation arguments and a summary binder.
 * clearBinding drops the stored binding.
 */
package com.synorio.norbevex.util.dialogs.subscription.welcomeflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.binding2.WelcomeRewardDialogBinding
import app.ui.dialogs.OneWeekDeliveryForVipsDialogArgs
import app.ui.dialogs.OneWeekDeliveryForVipsSummaryBinder
import app.ui.dialogs.WelcomeVipDialogBase
import offers.WelcomeOfferType

class WelcomeToOneWeekDeliveryForVipsDialog : WelcomeVipDialogBase<WelcomeRewardDialogBinding>() {
    /**
     * Left empty, so this dialog adds no back-press action of its own.
     */
    override fun onBackPressedDismiss() {
        // do nothing here
    }

    /**
     * Read lazily from the fragment arguments when onViewCreated first uses coinsAmount.
     */
    val viewModel by navArgs<OneWeekDeliveryForVipsDialogArgs>()

    private var binding: WelcomeRewardDialogBinding? = null

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = WelcomeRewardDialogBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Skipped if the binding is null. Inside run, "this" is the binding, passed with the
        // dialog to the summary binder.
        binding?.run {
            rewardFrame.showWelcomeSlide(
                offerType = WelcomeOfferType.ONE_WEEK_DELIVERY_FOR_VIPS,
                coinsAmount = viewModel.coinsAmount,
                summaryBinder = OneWeekDeliveryForVipsSummaryBinder(this@WelcomeToOneWeekDeliveryForVipsDialog, this)
            )
        }
    }
}
