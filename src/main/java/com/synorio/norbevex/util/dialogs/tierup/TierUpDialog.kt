/*
 * Dialog announcing a new tier. It shows translated description texts and, for tier numbers 1 to
 * 9, animates the old badge out and the new badge in. The binding lives from onCreateView until
 * clearBinding nulls it, and onViewCreated reaches views only through safe calls. Tapping the tier
 * view reports a result and closes the dialog.
 */
package com.synorio.norbevex.util.dialogs.tierup

import app.dialog.DialogActionListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.dialog2.NavigationDialogFragment
import basedialog.TierUpArguments
import com.synorio.norbevex.util.view.TierUpView
import app.ui.binding2.TierUpBinding
import localization.translate
import localization.translateFormatted
import app.view.BadgeAnimationType
import tiers.Tier

class TierUpDialog : NavigationDialogFragment<TierUpBinding>(),
    DialogActionListener {
    private val viewModel: TierUpArguments by navArgs()
    private var binding: TierUpBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val tierUpBinding = TierUpBinding.inflate(inflater, container, false)
        // Kept in the field so that onViewCreated can reach the views; clearBinding releases it.
        binding = tierUpBinding
        return tierUpBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.tierView?.apply {
            setOnClickListener {
                // The result value is always true, stored under the TIER_TUTORIAL_KEY key before
                // the dialog navigates away.
                setResult(SHOWED_TUTORIAL_DEFAULT_VALUE, "TIER_TUTORIAL_KEY")
                closeDialogThroughNavigation(null)
            }

            content.apply {
                val tierNumber = viewModel.tierToShow
                tierLevelUpDescription.text = translateFormatted(
                    "tier_up_popup_description_text",
                    tierNumber.toString()
                )
                tierLevelUpDescriptionCollection.text =
                    translate("popup_tier_up_new_collection_unlocked_description")
                // Tier numbers are 1-based while Tier.values() is 0-based, so tier 3 reads entry
                // 2. Any number outside 1..9 leaves both badge images unset and unanimated.
                if (tierNumber in 1..9) {
                    val tier = Tier.values()[tierNumber - 1]
                    // Either icon may be null, and then that badge gets no image and no animation.
                    tier.disappearingIcon?.also { icon ->
                        previousTierBadgeImageView.run {
                            setImageResource(icon)
                            TierUpView.animateBadge(this, BadgeAnimationType.DISAPPEARING)
                        }
                    }
                    tier.appearingIcon?.also { icon ->
                        newTierBadgeImageView.run {
                            setImageResource(icon)
                            TierUpView.animateBadge(this, BadgeAnimationType.APPEARING)
                        }
                    }
                }
            }
        }
    }

    override fun clearBinding() {
        binding = null
    }

    companion object {
        private const val SHOWED_TUTORIAL_DEFAULT_VALUE: Boolean = true
    }
}
