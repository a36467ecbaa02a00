/*
 * A carousel view for browsing skins in a looping, snapping horizontal list. It fades in and out
 * and reports user actions and open/close transitions as GalleryEvent values on a shared flow.
 * Init wires up the recycler view, snap helper and layout manager. show and hide build the
 * animations, and their listener actions set visibility and request a scroll. Events go out only
 * while the view is VISIBLE, so visibility changes must be ordered around emits.
 */
package com.synorio.norbevex.skins_makeover_carousel

import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.synorio.norbevex.R
import com.synorio.norbevex.skins_makeover_api.model.SkinGalleryItemModel
import com.synorio.norbevex.skins_makeover_carousel.layout.LoopingLayoutManager
import com.google.android.play.core.assetpacks.a1_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import app.garteria.ImageLoader
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.controlpanel.ClickHandler
import app.skin.SkinItemAnimator
import app.ui.binding2.ViewSkinsGalleryBinding
import animations.animateAlphaDefault
import app.ui.util.animateRepeating
import app.animation.addStartEndListener
import app.carousel.CenterOffsetCalculator
import app.carousel.CenterOffsetHolder
import common.SoundManager
import common.util.formatInteger
import scopes.CoroutineScopes
import ui.skins.gallery.SkinGalleryAdapter
import ui.spacing.ItemSpacingDecoration
import skins.carousel.sound.HiltSkinsGalleryBase
import skins.carousel.sound.GalleryEventHandler
import skins.carousel.sound.ScrollSoundListener

@SuppressLint("ViewConstructor")
class SkinsGallery(context: Context, attrs: AttributeSet?) : HiltSkinsGalleryBase(context, attrs, 0) {

    /**
     * Every action the gallery reports; the cases that carry a skin pass the model the user acted
     * on.
     */
    sealed class GalleryEvent {
        data class OnSkinPreview(val skin: SkinGalleryItemModel) : GalleryEvent()
        data class OnSelectSkinClicked(val skin: SkinGalleryItemModel) : GalleryEvent()
        data class OnBuySkinClicked(val skin: SkinGalleryItemModel) : GalleryEvent()
        object OnClosePressed : GalleryEvent()
        object OnInfoRequested : GalleryEvent()
        object OnDismissed : GalleryEvent()
        object OnGalleryOpened : GalleryEvent()
        object OnGalleryClosed : GalleryEvent()
        object OnBackPressed : GalleryEvent()
    }

    /**
     * Created with no replay or buffer, so an event emitted while nobody collects galleryEvents is
     * dropped rather than queued.
     */
    private val galleryEventFlow: MutableSharedFlow<GalleryEvent> = MutableSharedFlow()

    val galleryEvents: SharedFlow<GalleryEvent> = galleryEventFlow.asSharedFlow()

    @Inject lateinit var soundManager: SoundManager

    private val binding: ViewSkinsGalleryBinding = ViewSkinsGalleryBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = SkinGalleryAdapter(GalleryEventHandler(this))

    private val snapHelper = LinearSnapHelper()

    private var layoutManager: LoopingLayoutManager = LoopingLayoutManager(context)

    /**
     * Looked up once at construction and reused as the button title for every bought or free skin.
     */
    private val selectText = a1_2.localizedString("skins_store_CTA_select")

    private var animatorSet: AnimatorSet = AnimatorSet()

    init {
        if (!isInEditMode) {
            with(binding.skinsGalleryRecyclerView) {
                setItemViewCacheSize(5)
                setHasFixedSize(true)
                adapter = this@SkinsGallery.adapter
                layoutManager = this@SkinsGallery.layoutManager
                itemAnimator = SkinItemAnimator()
                addItemDecoration(ItemSpacingDecoration(context.resources.getDimensionPixelSize(R.dimen.horizontal_margin)))
                snapHelper.attachToRecyclerView(this)
                addOnScrollListener(ScrollSoundListener(this@SkinsGallery))
            }
            binding.closeGalleryButton.setOnClickListener(ClickHandler(this, 3))
            binding.showInfoButton.setOnClickListener(ClickDispatcher2(this, 8))
            binding.button.setOnClickListener(ClickDispatcher(this, 6))
        }
    }

    val defaultSkin = SkinGalleryItemModel(
        id = "DEFAULT_SKIN_ID",
        isBought = true,
        imageUrl = "",
        isSelected = false,
        shouldActivateDecorations = false)

    /**
     * Returns NO_POSITION when the snap helper finds no view, such as when the list has no
     * children.
     */
    fun getSnapPosition(): Int =
        snapHelper.findSnapView(layoutManager)?.let { layoutManager.getPosition(it) } ?: RecyclerView.NO_POSITION

    var skins: List<SkinGalleryItemModel> = emptyList()

    /**
     * Set by show from preferFree; while true, bindSelectButton hides the select button even for
     * unselected skins.
     */
    var selectEnabled: Boolean = false

    private fun setBlueButton(binding: ViewSkinsGalleryBinding) {
        with(binding) {
            button.setImageResource(R.drawable.selector_select_skin_button)
            title.setOutlineColor(R.color.buy_skin_blue_outline)
            selectSkinButtonCoin.isVisible = false
        }
    }

    fun bindSelectButton(binding: ViewSkinsGalleryBinding, model: SkinGalleryItemModel) {
        with(binding) {
            // First match wins: a selected skin shows no text, a free or bought one the select
            // text, then a coin price, then a store price. For example, an unbought skin with
            // costInCoins 1500 shows that number formatted.
            title.text = when {
                model.isSelected -> ""
                model.isFree || model.isBought -> selectText
                model.costInCoins != null -> model.costInCoins.formatInteger()
                model.storeItemId != null && model.storeItemFormattedPrice != null -> model.storeItemFormattedPrice
                else -> ""
            }

            with(selectSkinButton) {
                // INVISIBLE rather than GONE keeps the button's space in the layout, and a
                // selected skin cannot be clicked again.
                visibility = if (!model.isSelected && !selectEnabled) View.VISIBLE else View.INVISIBLE
                isClickable = model.isSelected.not()
            }

            // A free skin that is not bought takes the green branch, with the select text but no
            // coin icon unless it also has a coin cost.
            if(model.isBought) {
                setBlueButton(binding)
            } else {
                button.setImageResource(R.drawable.selector_buy_skin_button)
                title.setOutlineColor(R.color.buy_skin_green_outline)
                selectSkinButtonCoin.isVisible = model.costInCoins != null
            }
        }
    }

    /**
     * Drops the event unless the view is VISIBLE or when no lifecycle scope is found; the emit
     * itself runs later in a coroutine.
     */
    fun emitSkinGalleryEvent(event: GalleryEvent) {
        if(visibility == View.VISIBLE) {
            CoroutineScopes.lifecycleScopeOf(this)?.launch { galleryEventFlow.emit(event) }
        }
    }

    fun getSnappedSkin(): SkinGalleryItemModel? = skins.getOrNull(getSnapPosition())

    /**
     * Out-of-range positions do nothing; otherwise the preview event goes out before the select
     * button is rebound for that skin.
     */
    fun previewSkinAt(position: Int) {
        skins.getOrNull(position)?.let { emitSkinGalleryEvent(GalleryEvent.OnSkinPreview(it)) }
        skins.getOrNull(position)?.let { bindSelectButton(binding, it) }
    }

    fun scrollWhenReady(position: Int) {

        // Rejects -1 from a failed indexOfFirst, so a missing skin causes no scroll.
        if (position < ZERO_INDEX) return

        // Defers the scroll until the view is laid out, and runs it at once if layout is already
        // done.
        doOnLayout { scrollTo(this, position) }
    }

    fun scrollToSelectedSkin() {
        // With no selected skin, indexOfFirst gives -1, which is raised to 0 so the first skin is
        // shown.
        scrollWhenReady(skins.indexOfFirst(SkinGalleryItemModel::isSelected).coerceAtLeast(ZERO_INDEX))
    }

    fun show(skinId: String? = null, preferFree: Boolean = false){

        // Stored before the visibility check, so calling show on an already visible gallery still
        // changes the select button rule for later binds.
        selectEnabled = preferFree

        if (visibility == View.VISIBLE) return
        // cancel any running animation before starting the pop-in
        animatorSet.cancel()
        animatorSet = AnimatorSet()

        animatorSet.apply {
            cancel()
            // The alpha fade and the pop-in keyframes run together for 1000 ms each.
            playTogether(
                this@SkinsGallery.animateAlphaDefault(1000),
                this@SkinsGallery.animateRepeating(keyframes = ImageLoader.popInKeyframes, duration = 1000)
            )
            // The open action runs when the set starts, making the view visible and choosing the
            // scroll target.
            addStartEndListener(onStart = SkinsGalleryOpenAction(this@SkinsGallery, skinId, preferFree))
        }.also {
            soundManager.playOpenSound()
            it.start()
        }
    }

    /** Fades the gallery out; at the end it reports OnGalleryClosed and goes GONE. */
    fun hide() {
        if (visibility != View.VISIBLE) return
        // Stops a running open animation so it cannot raise alpha during the fade-out.
        animatorSet.cancel()
        ObjectAnimator.ofFloat(this, View.ALPHA, 0f).setDuration(300L).apply {
            addStartEndListener(onEnd = SkinsGalleryHideAction(this@SkinsGallery))
        }.start()
    }

    private companion object {
        const val ZERO_INDEX = 0

        private fun scrollTo(gallery: SkinsGallery, position: Int) {
            with(gallery.binding.skinsGalleryRecyclerView) {
                // the smooth scroller is created once and reused
                if (CenterOffsetHolder.instance == null) {
                    CenterOffsetHolder.instance = CenterOffsetCalculator(context)
                }
                // The target is set on every call before the scroll starts, so the reused scroller
                // aims at the latest position.
                CenterOffsetHolder.instance?.targetPosition = position
                layoutManager?.startSmoothScroll(CenterOffsetHolder.instance)
            }
        }
    }
}
