/*
 * Renders the gift-box summary by laying out the view model's prizes as rows of prize views in the
 * footer and showing the summary button. execute collects the state and pipes it through
 * PrizesMapper, which takes each state's prizes, and NonEmptyListFilter, which drops empty lists,
 * into SummarySlideCollector. Each list that reaches the collector while the binding exists clears
 * and rebuilds the footer, so the latest state replaces the earlier layout.
 */
package app.callbacks2

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.giftbox.GiftBoxFragment
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxPrize
import giftbox.CountablePrizeView
import giftbox.UncountablePrizeView
import kotlinx.coroutines.flow.FlowCollector
import lifecycleutils.lifecycleOf

class GiftBoxSummarySlideJob(private val fragment: GiftBoxFragment) {

    /**
     * Suspends while the state is collected; flowWithLifecycle stops collection when the fragment
     * leaves RESUMED and restarts it on return, so the layout only changes while resumed.
     */
    suspend fun execute() {
        fragment.viewModel.state
            .flowWithLifecycle(fragment.lifecycleOf(), Lifecycle.State.RESUMED)
            .collect(
                PrizesMapper(
                    NonEmptyListFilter(SummarySlideCollector(fragment))
                )
            )
    }

    class SummarySlideCollector(
        private val fragment: GiftBoxFragment,
    ) : FlowCollector<List<GiftBoxPrize>> {

        override suspend fun emit(value: List<GiftBoxPrize>) {
            val listOfPrizes = value
            // A null binding skips the whole update for that emission and leaves the previous
            // layout in place.
            fragment.binding?.run {
                summaryCta.isVisible = true
                // The listener captures this emission's list, so a tap reports the prizes
                // currently laid out; each emission replaces the previous listener.
                summaryCta.setOnClickListener { GiftBoxSlideClickHandler(fragment, listOfPrizes)() }
                // Clearing first keeps repeated emissions from stacking new rows under the old
                // ones.
                footerHolder.removeAllViews()
                val params = footerHolder.layoutParams as FrameLayout.LayoutParams
                // Up to four prizes are centered vertically in the holder; longer lists start from
                // the top.
                params.gravity = when {
                    listOfPrizes.size <= 4 -> Gravity.CENTER
                    else -> Gravity.TOP
                }
                footerHolder.layoutParams = params

                // Lists of one to four prizes use two columns and larger lists use three.
                val elementsPerRow = when {
                    listOfPrizes.size in 1..4 -> 2
                    else -> 3
                }
                // Splits the list into rows of elementsPerRow and keeps a shorter final row: 3
                // prizes give rows of [2, 1], and 7 give [3, 3, 1].
                val rows = listOfPrizes.windowed(
                    elementsPerRow,
                    elementsPerRow,
                    true
                )
                rows.forEachIndexed { rowIndex, row ->
                    val firstRow = row.lastIndex == rowIndex && rowIndex == 0
                    // firstRow is true only when the first row holds a single prize, which happens
                    // only for a one-prize list; that row gets the default margin, and every other
                    // row gets the columns margin above and below.
                    val rowMargin = if (firstRow) {
                        fragment.requireContext().resources.getDimensionPixelSize(R.dimen.giftbox_column_default_margin)
                    } else {
                        fragment.requireContext().resources.getDimensionPixelSize(R.dimen.giftbox_columns_margin)

                    }

                    // With 5 prizes the rows are [3, 2] and the last row gets spacers; with 7 they
                    // are [3, 3, 1] and the lone prize gets spacers; with 6, or with 4 or fewer,
                    // no spacers are added.
                    val isRowsLastElement = rowIndex == rows.lastIndex
                    // a short last row gets spacers on both sides so its prizes stay centered
                    val withHorizontalSpaces =
                        isRowsLastElement && listOfPrizes.size > 3 && listOfPrizes.size != 4 && row.size <= 2
                    // Spacers weigh 0.5 each beside two prizes and 1 each beside one prize, so the
                    // row's total weight is 3 and each prize gets about a third of the width, like
                    // a full three-column row.
                    val weight =  if(row.size == 2) 0.5f else 1f

                    footerHolder.addView(
                        LinearLayout(fragment.requireContext()).apply {
                            orientation = LinearLayout.HORIZONTAL
                            // Height 0 with weight 1 lets rows share the holder's height equally
                            // when the holder lays out its children by weight.
                            val params2 = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                0
                            )
                            params2.weight = 1f
                            params2.gravity = Gravity.CENTER
                            params2.setMargins(
                                0, rowMargin, 0, rowMargin
                            )
                            layoutParams = params2

                            row.forEachIndexed { index, prize ->
                                val firstCol = row.lastIndex == index && index == 0
                                // As with rows, only a row holding a single prize uses the default
                                // margin; prizes in every other row get the rows margin on the
                                // left and right.
                                val columnMargin = if (firstCol) {
                                    fragment.requireContext().resources.getDimensionPixelSize(R.dimen.giftbox_rows_default_margin)
                                } else {
                                    fragment.requireContext().resources.getDimensionPixelSize(R.dimen.giftbox_rows_margin)
                                }
                                // The leading spacer goes before the first prize and the trailing
                                // one after the last, so a one-prize row gets both.
                                if(withHorizontalSpaces && index == 0){
                                    addView(
                                        Space(fragment.requireContext()).apply {
                                            layoutParams = LinearLayout.LayoutParams(
                                                0,
                                                0
                                            ).also {
                                                it.weight = weight
                                            }
                                        }
                                    )
                                }
                                // Width 0 with weight 1 makes prizes split the row's width evenly;
                                // because this when is used as a value without an else branch, a
                                // new GiftBoxPrize subtype needs its own branch here.
                                addView(
                                    when (prize) {
                                        is GiftBoxPrize.GiftBoxCountablePrize -> CountablePrizeView(fragment.requireContext())
                                            .apply {
                                                setPrize(prize)
                                                layoutParams = LinearLayout.LayoutParams(
                                                    0,
                                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                                ).also {
                                                    it.weight = 1f
                                                    it.setMargins(
                                                        columnMargin, 0, columnMargin, 0
                                                    )
                                                }
                                            }

                                        is GiftBoxPrize.GiftBoxUncountablePrize -> UncountablePrizeView(
                                            fragment.requireContext()
                                        )
                                            .apply {
                                                setPrize(prize)
                                                layoutParams = LinearLayout.LayoutParams(
                                                    0,
                                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                                ).also {
                                                    it.weight = 1f
                                                    it.setMargins(
                                                        columnMargin, 0, columnMargin, 0
                                                    )
                                                }
                                            }
                                    }
                                )
                                if(withHorizontalSpaces && index == row.lastIndex){
                                    addView(
                                        Space(fragment.requireContext()).apply {
                                            layoutParams = LinearLayout.LayoutParams(
                                                0,
                                                0
                                            ).also {
                                                it.weight = weight
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
