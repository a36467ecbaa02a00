/*
 * Adapter for the address finder list, built on ProgressAdapter, with two row kinds chosen by view
 * type: a manual entry row and an address row. Each holder sets its click listener once in init
 * and keeps the callback passed at bind in a field, so a recycled row always reports through the
 * latest callback. Address rows send AddressPicked only after an address model has been bound.
 */
package com.synorio.norbevex.ui.deliverydetails.brimetix

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.R
import databinding.HolderAddressFinderBinding
import databinding.HolderAddressFinderEnterManuallyBinding
import app.ui.list.BaseViewHolder
import app.ui.list.ProgressAdapter
import models.AddressFinderListModel
import models.AddressFinderListModel.AddressFinderModel
import app.norbevex.StringResources

class BrimeTixViews(
    context: Context,
    private val onItemClick: (BrimeTixEvents) -> Unit
) : ProgressAdapter<AddressFinderListModel, BrimeTixEvents>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AddressFinderListModel, BrimeTixEvents> {
        // View type 1 is the "enter address manually" row, any other type is an address row
        return if (viewType == 1) {
            EnterManuallyView(HolderAddressFinderEnterManuallyBinding.inflate(inflater, parent, false))
        } else {
            // Inflated without attaching to the parent, as RecyclerView attaches holder views
            // itself.
            AddressItemView(HolderAddressFinderBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<AddressFinderListModel, BrimeTixEvents>, position: Int) {
        // Every row gets the same adapter callback given to the constructor.
        holder.bind(getItem(position), onItemClick)
    }

    class EnterManuallyView(private val binding: HolderAddressFinderEnterManuallyBinding) : BaseViewHolder<AddressFinderListModel, BrimeTixEvents>(binding.root) {

        /**
         * A no-op until bind runs, so a click before binding sends nothing.
         */
        var onItemClick: (BrimeTixEvents) -> Unit = { }

        /**
         * The item is not read; the row only shows its two fixed texts.
         */
        override fun bind(item: AddressFinderListModel, callback: (BrimeTixEvents) -> Unit) {
            onItemClick = callback

            binding.brimeTixInfoText.text = StringResources.getFirebaseString("shipping_validation_address_finder_warning")
            binding.brimeTixEnterAddressManually.text = StringResources.getFirebaseString("shipping_validation_enter_address_manually_button")
        }

        init {
            // onItemClick is read at click time, so the callback from the latest bind is the one
            // used.
            binding.brimeTixEnterAddressManually.setOnClickListener { onItemClick.invoke(BrimeTixEvents.EnterManually) }
        }
    }

    class AddressItemView(private val binding: HolderAddressFinderBinding) : BaseViewHolder<AddressFinderListModel, BrimeTixEvents>(binding.root) {

        var onItemClick: (BrimeTixEvents) -> Unit = { }
        /**
         * Last address bound here; if a later item is not an AddressFinderModel, the earlier
         * address and text stay.
         */
        var picked: AddressFinderModel? = null

        override fun bind(item: AddressFinderListModel, callback: (BrimeTixEvents) -> Unit) {
            onItemClick = callback
            (item as? AddressFinderModel)?.let {
                this.picked = it
                if (it.text != null && it.description != null) {
                    // Both parts go into the two-line string resource; with only one present that
                    // one is shown, text first, and with neither the row is empty.
                    binding.holderBrimeTixText.text = StringResources.getFormattedString(R.string.two_lines_string, it.text, it.description)
                } else {
                    binding.holderBrimeTixText.text = it.text ?: it.description ?: ""
                }
            }
        }

        init {
            binding.root.setOnClickListener {
                // With no address bound, the click returns from the lambda without sending an
                // event.
                onItemClick.invoke(BrimeTixEvents.AddressPicked(picked ?: return@setOnClickListener))
            }
        }
    }
}
