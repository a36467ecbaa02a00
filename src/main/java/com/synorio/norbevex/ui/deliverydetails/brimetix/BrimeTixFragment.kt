/*
 * Shows the address finder search screen over the DeliveryDetailsViewModel shared by the
 * delivery_details_graph navigation graph. onCreateView inflates the binding, which stays until
 * unbindViews clears it. onViewCreated sets the texts, opens the keyboard, wires the search
 * watcher and the list, and then observes addressItems so each new list goes through
 * AddressListUpdater. onDestroyView puts addressItems back to a single Loading row, so the next
 * visit does not start with old results.
 */
package com.synorio.norbevex.ui.deliverydetails.brimetix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.livedata.LiveDataHelper.setLiveDataValue
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsViewModel
import app.ui.binding2.SearchBinding
import app.deliverydetails.bind.BrimeTixBaseFragment
import app.deliverydetails.bind.BrimeTixClickHandler
import app.deliverydetails.bind.AddressListUpdater
import app.deliverydetails.bind.AddressSearchWatcher
import app.deliverydetails.bind.HeightUpdater
import app.deliverydetails.bind.UnitCallbackAdapter
import app.ui.util.observeKeyboardVisibility
import app.ui.util.showKeyboard
import models.AddressFinderListModel
import app.machine.state.MachineState
import app.norbevex.StringResources

class BrimeTixFragment : BrimeTixBaseFragment<SearchBinding, DeliveryDetailsViewModel>() {

    override fun getPresenter(): MachineState = pageConfig
    /**
     * Scoped to the navigation graph, so every screen in it shares this instance while the graph
     * is on the back stack.
     */
    override val viewModel: DeliveryDetailsViewModel by hiltNavGraphViewModels(R.id.delivery_details_graph)

    internal lateinit var adapter: BrimeTixViews
    /**
     * Null between unbindViews and the next onCreateView, which is why the setup code goes through
     * binding?.let.
     */
    internal var binding: SearchBinding? = null
    private val pageConfig = MachineState.Store(false)

    override fun unbindViews() {
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so layout params from the container are not applied to the
        // root.
        val inflate = SearchBinding.inflate(inflater, null, false)
        binding = inflate
        return inflate.root
    }

    override fun onDestroyView() {
        // Reset before super so the shared list is cleared while this view is still being torn
        // down.
        setLiveDataValue(viewModel.addressItems, listOf(AddressFinderListModel.Loading))
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        clearStateObserver()

        binding?.let { b ->

            b.rootLayout.observeKeyboardVisibility(viewLifecycleOwner, HeightUpdater(b))

            val hint = StringResources.get("shipping_validation_address_finder_start_typing")
            b.searchInputLayout.hint = hint
            val title = StringResources.get("shipping_validation_address_finder_title")
            b.titleText.text = title
            val keepTypingText = StringResources.get("shipping_validation_address_finder_keep_typing")
            b.hintText.apply {
                text = keepTypingText
                // The keep-typing hint starts hidden.
                visibility = View.GONE
            }

            // Opens the keyboard on the search field at once, so the user can type straight away.
            requireActivity().showKeyboard(b.searchInput)

            b.searchInput.addTextChangedListener(AddressSearchWatcher(b, this@BrimeTixFragment))
            // The adapter is set only when binding is non-null; as a lateinit field, reading it
            // before this line throws.
            adapter = BrimeTixViews(requireContext(), BrimeTixClickHandler(this@BrimeTixFragment))
            LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }.also { b.listView.layoutManager = it }
            b.listView.adapter = adapter
        }

        // Tied to viewLifecycleOwner, so it stops with the view; a new observer gets the current
        // value at once, which is the Loading row at first.
        viewModel.addressItems.observe(viewLifecycleOwner, Observer(UnitCallbackAdapter(AddressListUpdater(this))))
    }
}
