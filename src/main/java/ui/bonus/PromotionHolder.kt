/*
 * Binds a promotion banner from a PromotionModel: texts, images, and the look and offset of the
 * progress bar all come from the model and its getters. The end image acts as a button driven by
 * its raw touch stream rather than a click listener. It swaps to a pressed image on down and back
 * on up or cancel, and sends the promotion action on up.
 */
package ui.bonus

import android.view.MotionEvent
import android.view.View
import app.context.AppContext
import app.image.loadCircleResource
import app.rx.touchActions
import app.ui.binding2.BonusBannerBinding
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import com.google.android.play.core.assetpacks.a1_2

class PromotionHolder(private val binding: BonusBannerBinding) : BonusHolder(binding) {

    override fun bind(item: BonusItem, callback: (BonusAction) -> Unit) {
        if (item is BonusItem.PromotionModel) {
            item.also { model ->
                binding.apply {
                    // The progress row shows only when isProgress is true and isNoProgress is
                    // false. The bar inside it is also hidden when progressCurrent is 0.
                    progressLayout.visibility = if (!model.isNoProgress && model.isProgress) View.VISIBLE else View.GONE
                    buttonText.text = model.buttonText
                    startImage.loadCircleResource(model.getPromoImage())
                    progressView.background = androidx.core.content.ContextCompat.getDrawable(AppContext.get(), model.getProgressViewBg())
                    progressView.translationX = model.getProgressMargin()
                    progressView.visibility = if (model.progressCurrent == ZERO) View.GONE else View.VISIBLE
                    percentText.text = model.progressText
                    subtitleText.text = model.description
                    titleText.text = model.title

                    binding.endImage.loadCircleResource(model.getButtonUp())
                    // Each bind subscribes again to the end image's touches and hands the
                    // subscription to a1_2.addDisposable together with stateHolder.
                    a1_2.addDisposable(binding.endImage.touchActions()
                            .map { it.actionMasked }
                            .subscribe {
                                when (it) {
                                    MotionEvent.ACTION_DOWN -> {
                                        // getButtonDown may return null, and then the image stays
                                        // unchanged on press.
                                        model.getButtonDown()?.let {
                                            binding.endImage.setImageResource(it)
                                        }
                                    }
                                    MotionEvent.ACTION_UP -> {
                                        // The action fires on every ACTION_UP, wherever the finger
                                        // was lifted, and the up image is restored after the
                                        // callback runs.
                                        callback(BonusAction.Promotion(model))
                                        binding.endImage.setImageResource(model.getButtonUp())
                                    }
                                    MotionEvent.ACTION_CANCEL -> {
                                        binding.endImage.setImageResource(item.getButtonUp())
                                    }
                                }
                            }, stateHolder)
                }
            }
        }
    }

    companion object {
        private const val ZERO = 0
    }
}
