/*
 * Binds one country row: loads the flag into the second image, writes the name, shows the first
 * image only for the current country, and reports taps through onCountryClick.
 */
package com.synorio.norbevex.ui.deliverydetails.choosecountry

import android.view.View
import androidx.lifecycle.j1_2
import app.garteria.ImageLoader
import app.ui.binding2.LinearItemWithTwoImagesBinding
import com.synorio.norbevex.general.user.api.model.CountryModel
import countrypicker.ChooseCountryViewHolder

class CountryViewHolder constructor(private val binding: LinearItemWithTwoImagesBinding, private val onCountryClick: (CountryModel) -> Unit) :  ChooseCountryViewHolder(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bind(item: CountryItem) {
        val i  = item as? CountryItem.Country ?: return
        val country = i.country

        ImageLoader.loadImage(j1_2.flagForCountry(country.countryCode), binding.secondImage)

        binding.title.text = country.countryName

        // GONE rather than INVISIBLE, so the mark takes up no space on other rows.
        binding.firstImage.visibility = if (i.isCurrent)
            View.VISIBLE
        else
            View.GONE

        // Set on every bind because holders are recycled; replacing the listener makes a tap
        // report the country now shown.
        binding.root.setOnClickListener {
            onCountryClick.invoke(i.country)
        }
    }

}
