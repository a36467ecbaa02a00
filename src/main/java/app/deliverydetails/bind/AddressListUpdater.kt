/*
 * Applies a new address list to the fragment: the list view is shown only when the list has items,
 * and the adapter receives only its AddressFinderListModel entries; a null binding or adapter
 * skips that step.
 */
package app.deliverydetails.bind

import models.AddressFinderListModel

import android.view.View
import com.synorio.norbevex.ui.deliverydetails.brimetix.BrimeTixFragment

class AddressListUpdater(private val fragment: BrimeTixFragment) : Function1<List<*>, Unit> {

    override fun invoke(list: List<*>) {
        val binding = fragment.binding

        // Update the visibility of the list view based on whether the list is empty
        if (binding != null) {
            binding.listView.setVisibility(
                if (list.isNotEmpty()) View.VISIBLE else View.GONE
            )
        }

        val adapter = fragment.adapter
        if (adapter != null) {
            // Elements of any other type are dropped; the callback scrolls back to the first row,
            // reading the binding again in case it is gone by then.
            adapter.submitList(list.filterIsInstance<AddressFinderListModel>()) { fragment.binding?.listView?.scrollToPosition(0) }
        }
    }
}
