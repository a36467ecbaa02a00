/*
 * Shows a paged list of change-log entries for the machine given in the navigation arguments.
 * onCreateView keeps the binding, and onViewCreated points the view model at the machine, starts a
 * fresh load, wires the recycler and streams the view model's items into the adapter while the
 * view lives. onDestroyView detaches the adapter before the base class tears the view down.
 */
package com.synorio.norbevex.ui.developer.loglist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.PagingRecyclerBinding
import com.synorio.norbevex.R
import devlog.BaseLogListFragment
import app.developer.log.LogListAdapter
import app.developer.log.LogListDismissListener
import app.developer.log.LogListFragmentArgs
import kotlinx.coroutines.launch
import app.machine.state.MachineState
import app.norbevex.viewmodel.BaseViewModel

class LogListFragment : BaseLogListFragment() {

    private val navArgs by navArgs<LogListFragmentArgs>()

    /**
     * Starts as not loading; this store is what the base fragment gets from getPresenter.
     */
    private val loadingState = MachineState.Store(false)

    override val viewModel by viewModels<LogListViewModel>()

    /**
     * Set in onCreateView and nulled by unbindViews, so the code below checks it before use.
     */
    private var binding: PagingRecyclerBinding? = null

    /**
     * Built for each view in onViewCreated and dropped in onDestroyView, which is why lists are
     * submitted through a safe call.
     */
    var adapter: LogListAdapter? = null

    /** Kept here because the list holds its page listener weakly. */
    private val pageListener = LogListDismissListener(this)

    override fun getPresenter(): MachineState = loadingState

    override fun unbindViews() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_log_list, container, false)
        binding = PagingRecyclerBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        val currentBinding = binding
        if (currentBinding != null) {
            // Unhooks the adapter from the recycler and clears the field, so the next view builds
            // its own adapter.
            currentBinding.inventoryRecycler.adapter = null
            adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id must be set before loadLogs, which sends it with every request; reload true
        // resets paging, so each new view starts from the first page.
        viewModel.entityId = navArgs.machineModel.id
        viewModel.loadLogs(true)

        val currentBinding = binding
        if (currentBinding != null) {
            adapter = LogListAdapter(requireContext())
            val layoutManager = LinearLayoutManager(requireContext())

            currentBinding.inventoryRecycler.layoutManager = layoutManager
            currentBinding.inventoryRecycler.adapter = adapter
            currentBinding.inventoryRecycler.addItemDecoration(DividerItemDecoration(requireContext(), layoutManager.orientation))

            // Request the next page when the list reaches its end
            currentBinding.inventoryRecycler.setOnPageListener(pageListener)
        }

        // Collection is tied to the view lifecycle and ends with it; the StateFlow hands its
        // current list to each new collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.logItems.collect { items -> adapter?.submitList(items) }
        }
    }
}
