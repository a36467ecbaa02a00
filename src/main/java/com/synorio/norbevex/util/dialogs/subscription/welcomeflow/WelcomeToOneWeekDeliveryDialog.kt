/*
 * Shows the one-week-delivery welcome reward dialog. onCreateView inflates and stores the view
 * binding, and onViewCreated passes the reward frame the offer type, the coin amount from the
 * navigation arguments and a summary binder. Unlike the club dialog, it sets no icon, and
 * clearBinding drops the stored binding.
 */
package com.synorio.norbevex.util.dialogs.subscription.welcomeflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.binding2.WelcomeRewardPanelBinding
import app.ui.dialogs.OneWeekDeliveryDialogArgs
import app.ui.dialogs.OneWeekDeliverySummaryBinder
import app.ui.dialogs.WelcomeDeliveryDialogBase
import offers.WelcomeOfferType

class WelcomeToOneWeekDeliveryDialog : WelcomeDeliveryDialogBase<WelcomeRewardPanelBinding>() {
    /**
     * Left empty, so this dialog adds no back-press action of its own.
     */
    override fun onBackPressedDismiss() {
        // do nothing here
    }

    /**
     * Navigation arguments, read lazily the first time coinsAmount is used below.
     */
    val viewModel by navArgs<OneWeekDeliveryDialogArgs>()

    private var binding: WelcomeRewardPanelBinding? = null

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = WelcomeRewardPanelBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Does nothing when the binding is null. Inside run, "this" is the binding handed to the
        // summary binder along with the dialog.
        binding?.run {
            rewardFrame.showWelcomeSlide(
                offerType = WelcomeOfferType.ONE_WEEK_DELIVERY,
                coinsAmount = viewModel.coinsAmount,
                summaryBinder = OneWeekDeliverySummaryBinder(this@WelcomeToOneWeekDeliveryDialog, this)
            )
        }
    }
}
