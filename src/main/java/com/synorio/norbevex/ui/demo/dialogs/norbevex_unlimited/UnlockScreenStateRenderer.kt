/*
 * Draws each emitted unlock-screen state into the dialog's views: the price, the coin count and,
 * when there is a URL, the prize image loaded with Glide. A state that arrives while the dialog
 * has no binding is dropped.
 */
package com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedViewModel.UnlockExperienceScreenState
import demo.DrawableRequestListener
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.flow.FlowCollector

class UnlockScreenStateRenderer(
    private val dialog: DemoNorbevexUnlimitedDialog
) : FlowCollector<UnlockExperienceScreenState> {
    override suspend fun emit(value: UnlockExperienceScreenState) {
        dialog.binding?.apply {
            labelText.setText(value.price)
            subtitleText.text = value.coinsAmount.toString()
            val prizeImageUrl = value.prizeImageUrl
            val decodeFormat = DecodeFormat.PREFER_ARGB_8888
            // Without a URL no load is started, so the badge keeps whatever it showed before.
            if (prizeImageUrl != null) {
                val requestManager = Glide.with(badgeImage.context)
                val options = RequestOptions().format(decodeFormat)
                // registers the drawable request listener
                val request = requestManager.load(prizeImageUrl).listener(DrawableRequestListener())
                // The ARGB_8888 preference applies only to this request, through its options.
                request.apply(options).into(badgeImage)
            }
        }
    }
}
