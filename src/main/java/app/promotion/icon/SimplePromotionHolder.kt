/*
 * Promotion holder that shows a model's icon, countdown timer and badge through its binding. The
 * constructor wires animated root clicks to a PromotionClickHandler and registers that
 * subscription with a1_2 together with stateHolder. onModelBound then sets root visibility, starts
 * the countdown from the expiration time, loads or clears the icon with Glide, and finally calls
 * updateVisibility.
 */
package app.promotion.icon

import android.widget.ImageView
import android.widget.TextView
import app.garteria.ImageLoader
import app.prefs.TimerPrefs
import app.ui.binding2.SimplePromotionBinding
import com.bumptech.glide.Glide
import com.synorio.norbevex.ui.promotion.model.PromotionIconModel
import com.synorio.norbevex.ui.promotion.promotionbar.holder.BasePromotionHolder
import com.synorio.norbevex.ui.promotion.promotionbar.holder.PromotionClickHandler
import com.google.android.play.core.assetpacks.a1_2
import app.view.rx.AnimatorUtils
import com.bumptech.glide.load.DecodeFormat

class SimplePromotionHolder(
  promotionPrefs: TimerPrefs,
  override val binding: SimplePromotionBinding
) : BasePromotionHolder<PromotionIconModel>(promotionPrefs, binding, PromotionIconModel::class) {

  override val timerTextView: TextView
    get() = binding.timer

  override val iconView: ImageView
    get() = binding.icon

  override val dismissableView: ImageView
    get() = binding.newBadge

  init {
    val root = binding.root
    val clicks = AnimatorUtils.clicksWithAnimator(root, createPressAnimator(root))
    val clickHandler = PromotionClickHandler(this)
    // The subscription is made once per holder in init, not on each bind, so rebinding another
    // model adds no further click subscription.
    a1_2.addDisposable(clicks.subscribe(clickHandler), stateHolder)
  }

  override fun onModelBound(model: PromotionIconModel) {
    setRootVisible(a1_2.isPromotionActive(model))
    startCountdown(model.expirationTime)
    val icon = model.icon
    val iconImage = binding.icon
    val decodeFormat = DecodeFormat.PREFER_ARGB_8888
    // With a null icon no request is made, and the view's previous image is cleared.
    if (icon != null) {
      // Icons are decoded preferring ARGB_8888, and the request carries a PlaceholderLoadListener
      // whose callbacks are empty.
      val requestManager = Glide.with(iconImage.context)
      val options = ImageLoader.decodeOptions(decodeFormat, null)
      val request = requestManager.load(icon).listener(PlaceholderLoadListener())
      (request.apply(options) ?: request).into(iconImage)
    } else {
      Glide.with(iconImage.context).clear(iconImage)
      iconImage.setImageDrawable(null)
    }
    // Called on both branches, after the icon request has been made or the view has been cleared.
    updateVisibility()
  }
}
