/*
 * Feeds the header and country rows built by ChooseCountryFragment into a RecyclerView. Each row's
 * view type is the ordinal of its CountryItem type, and onCreateViewHolder maps the same ordinals
 * back to a layout and holder, binding the child views by hand. Country holders receive the click
 * callback passed in here, which is how taps reach the fragment.
 */
package com.synorio.norbevex.ui.deliverydetails.choosecountry

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FrameTitleBinding
import app.ui.binding2.LinearItemWithTwoImagesBinding
import app.ui.list.BaseListAdapter
import com.synorio.norbevex.R
import com.synorio.norbevex.general.user.api.model.CountryModel
import countrypicker.ChooseCountryViewHolder

class CountryListAdapter(
    activity: FragmentActivity,
    private val onCountryClick: (CountryModel) -> Unit
) :  BaseListAdapter<CountryItem, ChooseCountryViewHolder>(activity) {

    /**
     * Using ordinal on both sides keeps view types consistent if the enum is reordered. A new
     * ItemType with no branch below reaches the else and throws.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseCountryViewHolder {
        val inflater = this.inflater

        return when (viewType) {
            CountryItem.ItemType.HEADER.ordinal -> {
                val v = inflater.inflate(R.layout.holder_country_header, parent, false)

                // A missing child ID throws with its resource name as soon as the holder is
                // created.
                val country_header_title = ViewBindings.findChildViewById<View>(v, R.id.country_header_title) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.country_header_title))

                val binding = FrameTitleBinding(v as FrameLayout, country_header_title)

                CountryHeaderViewHolder(binding)
            }

            CountryItem.ItemType.COUNTRY.ordinal -> {
                val v = inflater.inflate(R.layout.holder_country, parent, false)

                val holder_country_current_mark = ViewBindings.findChildViewById<View>(v, R.id.holder_country_current_mark) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.holder_country_current_mark))
                val holder_country_flag = ViewBindings.findChildViewById<View>(v, R.id.holder_country_flag) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.holder_country_flag))
                val holder_country_name = ViewBindings.findChildViewById<View>(v, R.id.holder_country_name) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.holder_country_name))
                val linearLayout = v as LinearLayout

                val binding = LinearItemWithTwoImagesBinding(linearLayout, holder_country_current_mark, holder_country_flag, holder_country_name)

                // Every country holder shares the one callback given to the adapter.
                CountryViewHolder(binding, onCountryClick)
            }

            else -> throw IllegalArgumentException("ViewHolder for Type.ordinal == $viewType is not implemented")
        }
    }

    /**
     * Delegates to the holder, whose bind returns early for items of the other subtype.
     */
    override fun onBindViewHolder(holder: ChooseCountryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
