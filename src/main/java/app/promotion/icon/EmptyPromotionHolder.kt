/*
 * Promotion holder that shows a fixed image: at construction it asks ImageLoader.loadApp to put a
 * drawable resource into binding.image, and no loading depends on the bound model.
 */
package app.promotion.icon

import app.garteria.ImageLoader
import app.prefs.TimerPrefs
import app.ui.binding2.FrameImageBinding2
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.promotion.model.PromotionIconModel
import com.synorio.norbevex.ui.promotion.promotionbar.holder.BasePromotionHolder

class EmptyPromotionHolder(
  promotionPrefs: TimerPrefs,
  override val binding: FrameImageBinding2
) : BasePromotionHolder<PromotionIconModel>(promotionPrefs, binding, PromotionIconModel::class) {

  init {
    ImageLoader.loadApp(R.drawable.empty_promotion_norbevex, binding.image)
  }
}
