package countrypicker

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as a_2
import com.synorio.norbevex.ui.deliverydetails.choosecountry.CountryItem

/**
 * Base holder for the country list; subclasses fill their views from a CountryItem.
 */
abstract class ChooseCountryViewHolder(binding: a_2) :
    RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: CountryItem)
}
