package com.synorio.norbevex.util.dialogs.prizeinfo

import adapters.PrizeImagesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.navigation.fragment.navArgs
import args.PrizeInfoArgs
import base.BaseMissionDialog
import com.synorio.norbevex.R
import com.google.android.material.tabs.TabLayoutMediator
import databinding.DialogPrizeInfoBinding
import extensions.applyTier
import extensions.loadImage
import extensions.tierIcon

class PrizeInfoAlertDialog :
    BaseMissionDialog<DialogPrizeInfoBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var tabMediator: TabLayoutMediator? = null

    override var binding: DialogPrizeInfoBinding? = null

    private val viewModel: PrizeInfoArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogPrizeInfoBinding.inflate(inflater, container, false).apply { binding = this }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        val prize = viewModel.prize

        binding.prizeNameText.text = prize.name
        binding.prizeDescriptionText.text = prize.description

        val images = prize.images
        val adapter = PrizeImagesAdapter(context = requireContext(), images = images)

        binding.prizeInfoPrizesPager.adapter = adapter
        // A single image needs no page indicator, so the tabs are hidden for zero or one image.
        binding.prizeInfoPrizesTabs.visibility = if (images.size < 2) View.GONE else View.VISIBLE

        // Any mediator left from an earlier view is detached before a new one is attached to the
        // new pager.
        tabMediator?.detach()
        // The tabs only serve as page indicators, so no tab text is configured.
        tabMediator = TabLayoutMediator(
            binding.prizeInfoPrizesTabs,
            binding.prizeInfoPrizesPager
        ) { _, _ -> }.apply {
            attach()
        }

        // Freebie prizes clear the tier gradient from the shared background view before loading
        // the plain background, then redraw.
        if (prize.isFreebie) {
            binding.prizeBackgroundImage.colors = null
            binding.prizeBackgroundImage.paint.shader = null
            binding.prizeBackgroundImage.invalidate()

            binding.prizeBackgroundImage.loadImage(R.drawable.info_background)
        } else {
            // A null tier leaves the badge and background untouched; a tier of zero or below hides
            // the badge but keeps its layout space.
            prize.skillTier?.let { skillTier ->
                binding.tierBadge.isInvisible = skillTier <= 0
                binding.tierBadge.loadImage(skillTier.tierIcon())

                binding.prizeBackgroundImage.applyTier(tier = prize.skillTier)
            }
        }

        binding.closeImage.setOnClickListener {
            dismissNow()
        }
    }

    /**
     * The mediator and adapter are released here so they do not keep the destroyed views alive.
     */
    override fun onDestroyView() {
        binding?.let {
            tabMediator?.detach()
            tabMediator = null

            it.prizeInfoPrizesPager.adapter = null
        }
        super.onDestroyView()
    }
}
