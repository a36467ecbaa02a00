/*
 * Drives the tournament card in the promotion bar: it binds a TournamentPromotionIconModel into
 * the icon, countdown and optional rank label, and turns taps into click callbacks. pointsToUnlock
 * is the state shared by binding and tapping; it is copied from the model on bind or from a Bundle
 * on restore. While it is above zero, a tap skips the press animation and the callback carries the
 * card's screen location for a tooltip. Otherwise the press animation plays first and no location
 * is sent. Both bind and restore end by restarting the pulse animation.
 */
package com.synorio.norbevex.ui.promotion.promotionbar.holder

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.synorio.norbevex.ui.promotion.Promotion
import com.synorio.norbevex.ui.promotion.model.PromotionIconModel
import com.synorio.norbevex.ui.promotion.model.TournamentPromotionIconModel
import com.google.android.play.core.assetpacks.a1_2
import app.ui.binding2.TournamentPromotionBinding
import glideutils.createRequestOptions
import app.promotion.icon.ThumbnailLoadListener
import app.prefs.TimerPrefs
import app.norbevex.StringResources
import rxview.clicks
import tooltip3.locationOf
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import io.reactivex.rxjava3.core.Observable

class TournamentPromotionHolder(
    promotionPrefs: TimerPrefs,
    override val binding: TournamentPromotionBinding,
) : BasePromotionHolder<TournamentPromotionIconModel>(
    promotionPrefs = promotionPrefs,
    binding = binding,
    actualPromotionModelClass = TournamentPromotionIconModel::class,
) {

    /**
     * Starts at 0, so until a model or saved state sets it, taps are treated as unlocked and
     * animate.
     */
    private var pointsToUnlock: Int = DEFAULT_VALUE

    init {
        with(binding) {
            tournamentPromotionRankLabel.text = StringResources.getString("tournament_rank")

            a1_2.addDisposable(
                root.clicks()
                    .flatMap {
                        // flatMap gives each tap its own inner stream, so each tap yields one
                        // emission. It comes at once when points are still needed, or after the
                        // press animation ends otherwise.
                        if (pointsToUnlock > 0) Observable.just(Unit)
                        else Observable.create<Unit> { emitter ->
                            val animator = createPressAnimator(root)
                            animator.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    // The listener detaches itself before emitting, so it fires
                                    // only once for this animator.
                                    animator.removeListener(this)
                                    emitter.onNext(Unit)
                                    emitter.onComplete()
                                }
                            })
                            animator.start()
                        }
                    }.subscribe {
                        currentModel?.hasUpdates = false
                        cancelPulseAnimation()

                        // pointsToUnlock is read at tap time, so the tooltip position follows the
                        // most recent bind or restore.
                        callback(
                            PromotionHolderCallback.Click(
                                type = Promotion.TOURNAMENT,
                                id = currentModel?.id,
                                tooltipClickPosition = if (pointsToUnlock > 0) binding.rootView.locationOf() else null
                            )
                        )
                    },
                stateHolder
            )
        }
    }

    override val iconView: ImageView get() = binding.tournamentPromotionIcon

    override val dismissableView: ImageView get() = binding.tournamentNewBadge

    override val timerTextView: TextView get() = binding.tournamentPromotionTimer

    override fun onModelBound(model: PromotionIconModel) {
        // The smart cast throws if another model subtype arrives. After it, model is typed as the
        // tournament model for the rest of the method.
        model as TournamentPromotionIconModel

        // Stored first, so any tap after this bind uses the new unlock count.
        pointsToUnlock = model.pointsToUnlockTournament
        setRootVisible(a1_2.isPromotionActive(model))
        startCountdown(model.expirationTime)

        // Loads the promotion icon into its view
        model.icon?.let {
            val iconView = binding.tournamentPromotionIcon
            val requestManager = Glide.with(iconView.context)
            val options = createRequestOptions(DecodeFormat.PREFER_ARGB_8888, null)
            val request = requestManager.load(it).listener(ThumbnailLoadListener())
            (request.apply(options) ?: request).into(iconView)
        }

        with (binding) {
            val rank = model.rank
            // A null rank removes the rank group from the layout with GONE, so it takes no space.
            if (rank == null) {
                tournamentPromotionRankGroup.visibility = View.GONE
            } else {
                tournamentPromotionRankGroup.visibility = View.VISIBLE
                tournamentPromotionRank.text = rank.toString()
            }
        }

        updateVisibility()
        startPulseAnimation()
    }

    override fun restoreState(bundle: Bundle) {
        // Only the three known keys change anything; other keys are ignored, and a key that is
        // absent leaves its value as it was.
        bundle.keySet().forEach { key ->
            when (key) {
                "KEY_RANK" -> {
                    // The restored rank goes straight to the views without changing the held
                    // model.
                    with(binding) {
                        bundle.getInt(key)?.let {
                            tournamentPromotionRankGroup.isVisible = true
                            tournamentPromotionRank.text = it.toString()
                        } ?: run {
                            tournamentPromotionRankGroup.isVisible = false
                        }
                    }
                }
                "KEY_POINTS_TO_UNLOCK" -> {
                    // Updates the tap gate, so later taps use the restored lock state.
                    pointsToUnlock = bundle.getInt(key)
                }
                "KEY_HAS_UPDATES" -> {
                    currentModel?.hasUpdates = bundle.getBoolean(key)
                }
            }
        }
        // Runs even when the bundle held none of the known keys.
        startPulseAnimation()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
