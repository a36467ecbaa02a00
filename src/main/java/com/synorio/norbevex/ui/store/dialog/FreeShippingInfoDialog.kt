/*
 * Shows four lines of keyed text in a dialog: onCreateView inflates the layout and keeps the
 * binding, then onViewCreated fills the texts and attaches a ClickDispatcher to the icon. One
 * formatted line takes its value from the navigation arguments and another from the view model's
 * settings; clearBinding drops the binding.
 */
package com.synorio.norbevex.ui.store.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import bindings.DialogFreeShippingInfoBinding
import app.nav.shipping.FreeShippingDialogBase
import app.nav.shipping.FreeShippingInfoDialogArgs
import app.click.ClickDispatcher
import app.norbevex.StringResources

class FreeShippingInfoDialog : FreeShippingDialogBase<DialogFreeShippingInfoBinding>() {

    /**
     * Kept nullable; onCreateView sets it and clearBinding resets it to null.
     */
    private var binding: DialogFreeShippingInfoBinding? = null

    private val viewModel: FreeShippingInfoDialogViewModel by viewModels()
    private val navArgs by navArgs<FreeShippingInfoDialogArgs>()

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent means the root is returned to the fragment rather than
        // added to the container here.
        val binding = DialogFreeShippingInfoBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the binding has already been cleared, all text assignments and the listener are
        // skipped.
        binding?.also {
            it.fourthText.text = StringResources.getStringByKey("free_shipping_info_popup_title")
            it.firstText.text = StringResources.formatStringByKey(
                "free_shipping_info_popup_subtitle_01",
                navArgs.freeDeliveryDays
            )
            it.secondText.text = StringResources.formatStringByKey(
                "free_shipping_info_popup_subtitle_02",
                viewModel.infoLoader.settings.freeDeliveryMaxCapDays
            )
            it.thirdText.text = StringResources.getStringByKey("free_shipping_info_popup_subtitle_03")
            // Handles taps on the close button
            it.icon.setOnClickListener(ClickDispatcher(this, 21))
        }
    }
}
