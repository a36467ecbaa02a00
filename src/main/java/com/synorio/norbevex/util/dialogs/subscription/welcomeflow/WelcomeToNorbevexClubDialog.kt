/*
 * Shows a welcome-to-club reward dialog. onCreateView inflates the view binding and keeps it in a
 * field, and onViewCreated hands the reward frame the offer type, the coin amount from the
 * navigation arguments and a summary binder, then sets the icon. clearBinding drops the stored
 * binding.
 */
package com.synorio.norbevex.util.dialogs.subscription.welcomeflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.binding2.WelcomeRewardBinding
import com.synorio.norbevex.R
import app.ui.dialogs.NorbevexClubDialogArgs
import app.ui.dialogs.NorbevexClubSummaryBinder
import app.ui.dialogs.WelcomeClubDialogBase
import offers.WelcomeOfferType

class WelcomeToNorbevexClubDialog : WelcomeClubDialogBase<WelcomeRewardBinding>() {
    /**
     * Left empty, so this dialog adds no back-press action of its own.
     */
    override fun onBackPressedDismiss() {
        // do nothing here
    }

    /**
     * Read lazily from the fragment arguments on first access, which is when onViewCreated asks
     * for coinsAmount.
     */
    val viewModel by navArgs<NorbevexClubDialogArgs>()

    private var binding: WelcomeRewardBinding? = null

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = WelcomeRewardBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the binding is null, nothing is shown. Inside run, "this" is the binding, so the
        // summary binder gets both the dialog and its views.
        binding?.run {
            rewardFrame.showWelcomeSlide(
                offerType = WelcomeOfferType.WELCOME_TO_NORBEVEX_CLUB,
                coinsAmount = viewModel.coinsAmount,
                summaryBinder = NorbevexClubSummaryBinder(this@WelcomeToNorbevexClubDialog, this)
            )
            iconImage.setImageResource(R.drawable.welcome_to_norbevex_reward_frame_summary_club)
        }
    }
}
