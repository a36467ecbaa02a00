/*
 * Common base for the bonus view holders, typed to bind a BonusItem and emit BonusAction.
 */
package ui.bonus

import androidx.viewbinding.ViewBinding
import app.ui.list.BaseViewHolder
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem

abstract class BonusHolder(binding: ViewBinding) : BaseViewHolder<BonusItem, BonusAction>(binding.root)
