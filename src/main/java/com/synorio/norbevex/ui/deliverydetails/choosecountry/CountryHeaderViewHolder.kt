/*
 * Header row of the country list: shows the Firebase string for a Header item's key and ignores
 * any other CountryItem.
 */
package com.synorio.norbevex.ui.deliverydetails.choosecountry

import app.norbevex.StringResources
import app.ui.binding2.FrameTitleBinding
import countrypicker.ChooseCountryViewHolder

class CountryHeaderViewHolder(private val binding: FrameTitleBinding) :  ChooseCountryViewHolder(binding) {

    override fun bind(item: CountryItem) {
        val i = item as? CountryItem.Header ?: return
        binding.text.text = StringResources.getFirebaseString(i.key)
    }
}
