/*
 * Drives the promotion bar RecyclerView. onCreateViewHolder maps each view type to a Promotion,
 * inflates that promotion's layout and wraps it in a matching holder, and the bind methods hand
 * each PromotionIconModel plus the callback to the holder. Bundle payloads skip the full bind and
 * only restore holder state. refreshVisibleHolders asks every laid-out holder to recompute its
 * visibility without rebinding. Every holder is built with the prefs and inflater stored in
 * holderFactory.
 */
package promotion

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.ProgressAdapter
import app.ui.list.BaseViewHolder
import app.prefs.TimerPrefs
import app.promotion.icon.PromotionBarContext
import app.promotion.icon.EmptyPromotionHolder
import app.promotion.icon.SimplePromotionHolder
import app.ui.binding2.FrameImageBinding2
import app.ui.binding2.RoundedCardBinding
import app.ui.binding2.SimplePromotionBinding
import app.ui.binding2.TournamentPromotionBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.apputils.views.RoundedRectangleWithGradient
import com.synorio.norbevex.ui.promotion.Promotion
import com.synorio.norbevex.ui.promotion.model.PromotionIconModel
import com.synorio.norbevex.ui.promotion.promotionbar.holder.BasePromotionHolder
import com.synorio.norbevex.ui.promotion.promotionbar.holder.DailyMissionPromotionHolder
import com.synorio.norbevex.ui.promotion.promotionbar.holder.PromotionHolderCallback
import com.synorio.norbevex.ui.promotion.promotionbar.holder.TournamentPromotionHolder

/**
 * callback is the function passed to every holder on a full bind; this class only forwards it and
 * never calls it.
 */
class PromotionBarAdapter(
    context: Context,
    promotionPrefs: TimerPrefs,
    val callback: (PromotionHolderCallback) -> Unit
) : ProgressAdapter<PromotionIconModel, PromotionHolderCallback>(context) {

    /**
     * Holds the inflater and prefs that onCreateViewHolder reads back for each new holder.
     */
    val holderFactory = PromotionBarContext(inflater, promotionPrefs)

    /**
     * Pass the RecyclerView this adapter is attached to; positions without a laid-out holder
     * return null and are skipped, as are holders not derived from BasePromotionHolder.
     */
    fun refreshVisibleHolders(
        view: RecyclerView
    ) {
        // Loops over every adapter position, so the cost grows with itemCount even when only a few
        // holders are on screen.
        for (i in 0 until itemCount) {
            val holder = view.findViewHolderForAdapterPosition(i)
            (holder as? BasePromotionHolder<*>)?.updateVisibility()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<PromotionIconModel, PromotionHolderCallback>, position: Int) {
        // Full bind: the model at this position and the callback go to the holder's bind.
        holder.bind(getItem(position), callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PromotionIconModel, PromotionHolderCallback> {
        // securePrefs is the prefs instance read from holderFactory, and whichever holder is built
        // below receives it.
        val securePrefs = holderFactory.promotionPrefs
        val inflater = holderFactory.inflater

        // Unknown type indexes fall back to the empty promotion.
        val promotionType = Promotion.values().firstOrNull { it.typeIndex == viewType } ?: Promotion.EMPTY

        // Each branch returns its holder directly; firstOrNull picks the first entry with a
        // matching typeIndex, so if two entries shared an index, the one declared first would win.
        when (promotionType) {
            Promotion.TOURNAMENT -> {

                // The parent supplies only layout params and attachToRoot is false, because
                // RecyclerView attaches holder views itself; the layout root must be a FrameLayout
                // for the cast.
                val view = inflater.inflate(R.layout.holder_tournament_promotion, parent, false)

                // All seven views are required: a null from findViewById throws through
                // missingView and names the missing ID, so a layout mismatch surfaces when the
                // holder is created rather than when it is bound.
                val itemBinding = TournamentPromotionBinding(
                    view as FrameLayout,
                    view.findViewById<ImageView>(R.id.tournament_new_badge)
                        ?: missingView(view, R.id.tournament_new_badge),
                    view.findViewById<ImageView>(R.id.tournament_promotion_icon)
                        ?: missingView(view, R.id.tournament_promotion_icon),
                    view.findViewById<TextView>(R.id.tournament_promotion_rank)
                        ?: missingView(view, R.id.tournament_promotion_rank),
                    view.findViewById<View>(R.id.tournament_promotion_rank_bg)
                        ?: missingView(view, R.id.tournament_promotion_rank_bg),
                    view.findViewById<Group>(R.id.tournament_promotion_rank_group)
                        ?: missingView(view, R.id.tournament_promotion_rank_group),
                    view.findViewById<TextView>(R.id.tournament_promotion_rank_label)
                        ?: missingView(view, R.id.tournament_promotion_rank_label),
                    view.findViewById<AppCompatTextView>(R.id.tournament_promotion_timer)
                        ?: missingView(view, R.id.tournament_promotion_timer)
                )

                return TournamentPromotionHolder(
                    securePrefs,
                    itemBinding
                )
            }
            // Rolling offer, time-limited personal offer and happy hour share one layout and holder
            // type.
            Promotion.ROLLING_OFFER -> {
                val binding = SimplePromotionBinding.inflate(inflater, parent)
                return SimplePromotionHolder(securePrefs, binding)
            }
            Promotion.TIME_LIMITED_PERSONAL_OFFER -> {
                val binding = SimplePromotionBinding.inflate(inflater, parent)
                return SimplePromotionHolder(securePrefs, binding)
            }
            Promotion.HAPPY_HOUR -> {
                val binding = SimplePromotionBinding.inflate(inflater, parent)
                return SimplePromotionHolder(securePrefs, binding)
            }
            Promotion.DAILY_MISSION -> {

                // Uses the same inflate pattern as the tournament branch, here for the
                // daily-missions card layout.
                val view = inflater.inflate(R.layout.holder_daily_missions_promotion, parent, false)

                // All seven daily-missions views, including the gradient progress bar and the
                // outlined progress text, must be present, or creation throws via missingView.
                val itemBinding = RoundedCardBinding(
                    view as FrameLayout,
                    view.findViewById<ImageView>(R.id.promotion_bar_holder_daily_missions_icon)
                        ?: missingView(view, R.id.promotion_bar_holder_daily_missions_icon),
                    view.findViewById<ImageView>(R.id.promotion_bar_holder_daily_missions_new_badge)
                        ?: missingView(view, R.id.promotion_bar_holder_daily_missions_new_badge),
                    view.findViewById<ImageView>(R.id.promotion_bar_holder_daily_missions_next_mission)
                        ?: missingView(view, R.id.promotion_bar_holder_daily_missions_next_mission),
                    view.findViewById<RoundedRectangleWithGradient>(R.id.promotion_bar_holder_daily_missions_progress)
                        ?: missingView(view, R.id.promotion_bar_holder_daily_missions_progress),
                    view.findViewById<ImageView>(R.id.promotion_bar_holder_daily_missions_progress_background)
                        ?: missingView(view, R.id.promotion_bar_holder_daily_missions_progress_background),
                    view.findViewById<OutlineTextView>(R.id.promotion_bar_holder_daily_missions_progress_text)
                        ?: missingView(view, R.id.promotion_bar_holder_daily_missions_progress_text),
                    view.findViewById<AppCompatTextView>(R.id.promotion_bar_holder_daily_missions_timer)
                        ?: missingView(view, R.id.promotion_bar_holder_daily_missions_timer)
                )

                return DailyMissionPromotionHolder(
                    securePrefs,
                    itemBinding
                )
            }
            // SAGA and COLLECTION, like EMPTY and any unmatched view type, get the empty
            // placeholder layout and an EmptyPromotionHolder.
            Promotion.EMPTY, Promotion.SAGA, Promotion.COLLECTION -> {

                val view = inflater.inflate(R.layout.holder_empty_promotion, parent, false)

                // Only the icon is required for the empty placeholder.
                val itemBinding = FrameImageBinding2(
                    view as FrameLayout,
                    view.findViewById<ImageView>(R.id.empty_promotion_icon)
                        ?: missingView(view, R.id.empty_promotion_icon)
                )

                return EmptyPromotionHolder(securePrefs, itemBinding)
            }
        }
    }

    /**
     * A Bundle as the first payload restores saved holder state from every Bundle, in order,
     * without a full rebind; any other payload, or none, falls back to the normal bind.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<PromotionIconModel, PromotionHolderCallback>, position: Int, payloads: List<Any>) {
        // Only the first payload's type decides the path: payloads of Bundle A, a string, then
        // Bundle B restore A and then B and ignore the string, while a string followed by Bundle A
        // goes to the superclass bind.
        if(payloads.isNotEmpty() && payloads[0] is Bundle){
            payloads.filterIsInstance<Bundle>().forEach { holder.restoreState(it) }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

}

// Thrown when the inflated layout lacks a view the binding requires.
private fun missingView(root: View, id: Int): Nothing =
    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
