/*
 * Backs the freebie shop list with a paged adapter. Rows bind through view holders that receive
 * the click listener, and the view type decides between a prize row and the loading row that
 * ProgressAdapter supplies.
 */
package app.ui.freebie

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.list.BaseViewHolder
import app.ui.list.ProgressAdapter
import app.prefs.PrefsRegistry

import com.synorio.norbevex.model.api.store.FreebieShopItemModel
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieEvent
import com.synorio.norbevex.ui.store.fragment.freebie.FreebiePrizeViewHolder

import binding.HolderFreebiePrizeListBinding

class FreebieShopAdapter(
    context: Context,
    private val userLevelPrefs: PrefsRegistry,
    private val onItemClickListener: (FreebieEvent) -> Unit,
) : ProgressAdapter<FreebieShopItemModel, FreebieEvent>(context) {
    override fun onBindViewHolder(holder: BaseViewHolder<FreebieShopItemModel, FreebieEvent>, position: Int) {
        // The same listener is handed to every bound holder, so each row reports its FreebieEvent
        // straight to the adapter's owner.
        holder.bind(getItem(position), onItemClickListener)
    }

    /**
     * Only the FREEBIE ordinal gets a prize holder, which is built with the level prefs. Any other
     * view type falls back to createProgressHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FreebieShopItemModel, FreebieEvent> =
        if (viewType == FreebieShopItemModel.FreebieShopItemModelType.FREEBIE.ordinal) {
            FreebiePrizeViewHolder(
                userLevelPrefs,
                HolderFreebiePrizeListBinding.inflate(inflater, parent, false),
            )
        } else {
            parent.createProgressHolder()
        }
}
