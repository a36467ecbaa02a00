package com.synorio.norbevex.ui.deliverydetails.choosecountry

import com.synorio.norbevex.general.user.api.model.CountryModel
import diff.DiffItem

/**
 * Rows of the country picker: section headers (a string key) and countries. The item type's
 * ordinal is the adapter's view type.
 */
sealed class CountryItem(val type: ItemType) : DiffItem<CountryItem> {

    enum class ItemType { HEADER, COUNTRY }

    data class Header(val key: String) : CountryItem(ItemType.HEADER)

    /** A country; isCurrent marks the user's current country in its own section. */
    data class Country(val country: CountryModel, val isCurrent: Boolean) : CountryItem(ItemType.COUNTRY)

    override fun areItemsTheSame(other: CountryItem): Boolean = when {
        this is Country && other is Country -> country.countryCode == other.country.countryCode && isCurrent == other.isCurrent
        else -> this == other
    }

    override fun areContentsTheSame(other: CountryItem): Boolean = this == other

    override fun getChangePayload(other: CountryItem): Any? = null
}
