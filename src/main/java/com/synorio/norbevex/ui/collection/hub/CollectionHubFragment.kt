/*
 * Shows the collection hub as a two-column grid filled from the view model's hub list. Each time
 * the view is created it logs an opening analytics event with the user's tier and resets the view
 * model's animation count. Span sizes, item clicks and scroll handling are delegated to helper
 * objects that are given this fragment. The adapter reference is kept for list updates and is
 * dropped together with the RecyclerView's adapter in onDestroyView.
 */
package com.synorio.norbevex.ui.collection.hub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import analytics.AnalyticsEvents
import base.BaseFragment
import databinding.CollectionHubBinding
import hub.CollectionHubAdapter
import hub.HubItemClickListener
import hub.HubScrollListener
import hub.HubSpanSizeLookup
import livedata.observer
import scope.DisposableHost
import settings.AppSettings
import viewmodel.CollectionViewModel

class CollectionHubFragment : BaseFragment<CollectionViewModel, CollectionHubBinding>(true) {

    override val disposables: DisposableHost = DisposableHost.Scoped

    override var binding: CollectionHubBinding? = null
    private var adapter: CollectionHubAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return CollectionHubBinding.inflate(inflater, container, false).apply { binding = this }.root
    }

    override fun onDestroyView() {
        binding?.let {
            it.recyclerViewCollectionHub.adapter = null
            adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = HashMap<String, Any>()
        params["user_tier"] = AppSettings.userTier.toString()
        // When find returns null, no event is logged.
        AnalyticsEvents.find("exp_collection_opened")?.log(params)
        viewModel.clearCollectionAnimCount()

        binding?.recyclerViewCollectionHub?.apply {
            // Two columns; HubSpanSizeLookup decides how many of them each item spans.
            layoutManager = GridLayoutManager(this@CollectionHubFragment.context, 2).apply {
                spanSizeLookup = HubSpanSizeLookup(this@CollectionHubFragment)
            }
            adapter = CollectionHubAdapter(requireContext(), HubItemClickListener(this@CollectionHubFragment), 0).also {
                this@CollectionHubFragment.adapter = it
            }
            addOnScrollListener(HubScrollListener(this@CollectionHubFragment))
            // Without an item animator, submitted lists replace rows without change animations.
            itemAnimator = null
        }

        // Each posted list goes to the adapter; the field is null-checked because onDestroyView
        // clears it.
        viewModel.hubLiveData.observe(viewLifecycleOwner, observer { items -> adapter?.submitList(items) })
        viewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            observer { isLoading: Boolean -> binding?.recyclerViewCollectionHub?.isEnabled = !isLoading },
        )
    }

}
