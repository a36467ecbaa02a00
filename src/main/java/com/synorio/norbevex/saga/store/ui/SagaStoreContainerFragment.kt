/*
 * Hosts the store screen, a pager of store pages under a tab bar, set up from navigation
 * arguments. onViewCreated binds the view, copies the flow type, draws the background, attaches a
 * StoreAdapter built from the argument item, selects the argument's page and observes tab and
 * offer data; onDestroyView detaches the adapter before the view goes away.
 */
package com.synorio.norbevex.saga.store.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import base.BaseFragment
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.tabs.TabIndicatorView
import com.synorio.norbevex.saga.store.models.FlowTypes
import databinding.SagaStoreContainerBinding
import localization.Localization
import store.ImageTransform
import store.OfferObserver
import store.SagaStoreContainerArgs
import store.SagaStoreViewModel
import store.StoreAdapter
import store.TabClickListener
import store.TabsObserver
import ui.tabs.TabItem
import toolbar.ToolbarType

class SagaStoreContainerFragment : BaseFragment<SagaStoreContainerBinding>(R.layout.fragment_store_container) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val toolbarType: ToolbarType = ToolbarType.STORE

    override var binding: SagaStoreContainerBinding? = null

    override val viewModel: SagaStoreViewModel by viewModels()

    /**
     * Starts as DEFAULT_EMPTY_FLOW and is replaced from the navigation arguments each time the
     * view is created.
     */
    var flowType: FlowTypes = FlowTypes.DEFAULT_EMPTY_FLOW

    private val sharedViewModel by navArgs<SagaStoreContainerArgs>()

    /**
     * One tab whose id is COINS.ordinal, which is 0, matching the pager position chosen in
     * onViewCreated.
     */
    private val tabs = listOf(
        TabItem(
            SagaStorePage.COINS.ordinal,
            Localization.get("store_coins_store_tab"),
            null
        )
    )

    override fun onDestroyView() {
        with(binding) {
            // Clearing the adapter first releases the StoreAdapter, which was built with the child
            // fragment manager and the view lifecycle, so it does not outlive this view.
            this?.pager?.adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(SagaStoreContainerBinding.bind(view)) {
            binding = this
            flowType = sharedViewModel.flowType

            requestManager
                .load(R.drawable.saga_store_bg)
                .transform(ImageTransform())
                .into(storeContainerBackground)

            pager.adapter = StoreAdapter(sharedViewModel.item, childFragmentManager, viewLifecycleOwner.lifecycle)
            pager.offscreenPageLimit = 1
            tabLayout.setOnTabClickListener(TabClickListener(this))
            tabLayout.setTabs(tabs)
            (tabLayout.binding.indicator as TabIndicatorView).visibility = View.GONE
            // The page ordinal is the pager position, so COINS selects item 0.
            pager.setCurrentItem(sharedViewModel.page.ordinal)

            // Observers are tied to viewLifecycleOwner, so each pair is removed when the view is
            // destroyed and added again when it is recreated.
            viewModel.tabsLiveData.observe(
                viewLifecycleOwner,
                Observer(TabsObserver(this@SagaStoreContainerFragment))
            )
            viewModel.offersLiveData.observe(
                viewLifecycleOwner,
                Observer(OfferObserver(this@SagaStoreContainerFragment))
            )
        }
    }
}
