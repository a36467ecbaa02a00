/*
 * Shows developer machine and prize rows in a RecyclerView and turns row actions into reorder
 * requests, bonus-round requests, navigation or maintenance popups. onCreateView builds the
 * RecyclerListBinding by hand, onViewCreated wires the search box, search button and
 * special-machines switch to the view model and attaches the adapter, and onDestroyView detaches
 * it. The view model's machineItems and popupQueue LiveData drive the list and the dialogs, while
 * the machines list backs the run lookups used by the up and down moves. Each resume refreshes the
 * list, and each pause passes the view model's job to disposeIfRunning.
 */
package com.synorio.norbevex.ui.developer.developermachinelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import application.AppContext
import app.ui.binding2.RecyclerListBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.model.api.game.ReorderMachinesModel
import com.google.android.play.core.assetpacks.a1_2
import app.devmenu.DeveloperMachineListItem
import app.devmenu.MachineListAction
import common.util.ConsumableValue
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import machinelist.DailyRoundSuccessAction
import app.developer.machinelist.DevMachineToDetailAction
import app.developer.machinelist.DevMachineToRegularAction
import app.developer.machinelist.DeveloperMachineListFragmentBase
import app.developer.machinelist.DialogValueHandler
import app.developer.machinelist.DialogValueWrapper
import app.developer.machinelist.FilterTextWatcher
import app.developer.machinelist.DeveloperMachineListAdapter
import app.developer.machinelist.MachineListHandler
import app.developer.machinelist.MachineListWrapper
import app.developer.machinelist.MachineActivationHandler
import app.developer.machinelist.ObserveLiveDataCoroutine
import app.developer.machinelist.ProcessExceptionHandlerFour
import app.debug.fragment.navigateSafely
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import io.reactivex.Single
import app.machine.state.MachineState
import app.norbevex.StringResources
import util.PairFactory
import app.norbevex.viewmodel.FunctionObserver22
import viewmodel.setLiveDataValue
import kotlinx.coroutines.launch

class NorbevexDeveloperMachineListFragment :
    DeveloperMachineListFragmentBase<RecyclerListBinding, DeveloperMachineListViewModel>() {
    companion object {
        /**
         * Serves as the lowest accepted position: MoveTop sends it, and the range checks below
         * reject anything smaller.
         */
        const val INVALID_INDEX = 0
    }

    /**
     * Created with false and handed out by getPresenter.
     */
    val stateHolder = MachineState.Store(false)

    /**
     * Set only when onCreateView finds every required view, and cleared in unbindViews.
     */
    var binding: RecyclerListBinding? = null
    var adapter: DeveloperMachineListAdapter? = null
    /**
     * Read by the run lookups for MoveUp and MoveDown. If it has not been assigned when those run,
     * they throw.
     */
    lateinit var machines: List<DeveloperMachineListItem>

    override val viewModel: DeveloperMachineListViewModel by viewModels()

    override fun getPresenter(): MachineState {
        return stateHolder
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_developer_machine_list, viewGroup, false)

        // The id of the view looked up last is reported when a required view is missing
        var missingId = R.id.find_and_scroll
        val button = ViewBindings.findChildViewById<View>(view, R.id.find_and_scroll) as AppCompatButton?
        if (button != null) {
            missingId = R.id.recycler
            val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recycler) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.search_text
                val editText = ViewBindings.findChildViewById<View>(view, R.id.search_text) as AppCompatEditText?
                if (editText != null) {
                    missingId = R.id.switch_special_machines
                    val switchControl = ViewBindings.findChildViewById<View>(view, R.id.switch_special_machines) as SwitchCompat?
                    if (switchControl != null) {
                        // The layout root is cast to LinearLayout, so a different root type throws
                        // ClassCastException here.
                        val root = view as LinearLayout
                        this.binding = RecyclerListBinding(root, button, recyclerView, editText, switchControl)
                        return root
                    }
                }
            }
        }
        // The message names the first required view that was not found, using its resource name
        // rather than the raw id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Drops only the binding. Detaching the adapter happens in onDestroyView.
     */
    override fun unbindViews() {
        if (binding != null) {
            binding = null
        }
    }

    override fun onDestroyView() {
        if (binding != null) {
            // Clearing the RecyclerView's adapter before dropping this fragment's reference stops
            // the view from holding on to it. If the binding is already null, the adapter
            // reference is kept.
            binding!!.recyclerView.adapter = null
            adapter = null
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops the view model's running job while the screen is hidden. onResume starts a fresh
        // refresh.
        a1_2.disposeIfRunning(viewModel.job)
    }

    override fun onResume() {
        super.onResume()

        // The list is reloaded on every resume, not only on first creation.
        viewModel.refreshMachineList()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val binding = binding
        if (binding != null) {
            val button = binding.button
            button.setOnClickListener(this::onViewClick)

            val searchQuery = viewModel.searchQuery.get()
            val editText = binding.editText
            // The saved query is restored before the watcher is attached, so this setText does not
            // fire FilterTextWatcher.
            editText.setText(searchQuery)
            editText.addTextChangedListener(FilterTextWatcher(this))

            val showDeveloperList = viewModel.showDeveloperList.get()
            val switchControl = binding.switchControl
            // The checked state is set before the listeners are attached, so restoring it does not
            // call onCheckedChanged. A user tap fires both listeners, and each one sets the flag
            // and refreshes.
            switchControl.isChecked = showDeveloperList
            switchControl.setOnCheckedChangeListener(this::onCheckedChanged)
            switchControl.setOnClickListener(this::onViewClick)
        }

        val context = requireContext()
        // onMachineEvent is a property initialised at construction, so it is ready here.
        adapter = DeveloperMachineListAdapter(context, onMachineEvent)

        val recyclerView = this.binding?.recyclerView
        if (recyclerView != null) {
            val linearLayoutManager = LinearLayoutManager(requireContext())
            val context2 = recyclerView.context
            val dividerItemDecoration =
                DividerItemDecoration(context2, linearLayoutManager.orientation)
            recyclerView.addItemDecoration(dividerItemDecoration)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = adapter
        }

        // lifecycleScope follows the fragment, not its view, so this coroutine outlives
        // onDestroyView until the fragment itself is destroyed.
        lifecycleScope.launch(block = ObserveLiveDataCoroutine(this))

        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so
        // re-creating the view does not stack them.
        viewModel.popupQueue.observe(
            viewLifecycleOwner,
            FunctionObserver22(
                DialogValueWrapper(
                    DialogValueHandler(
                        this
                    )
                )
            )
        )

        viewModel.machineItems.observe(
            viewLifecycleOwner,
            FunctionObserver22(
                MachineListWrapper(
                    MachineListHandler(
                        this
                    )
                )
            )
        )
    }

    /**
     * Maps each row action to a request, a navigation or a popup. The reorder cases compute a
     * target index and leave the rest to reorderMachine.
     */
    val onMachineEvent: (MachineListAction) -> Unit = {
        when (it) {
            is MachineListAction.MoveTopClick -> {
                reorderMachine(INVALID_INDEX, it.developerMachineListItemModel)
            }
            is MachineListAction.MoveBottomClick -> {
                // The target is the last adapter index. With an empty adapter this is -1, which
                // reorderMachine ignores.
                reorderMachine((adapter?.itemCount ?: 0) - 1, it.developerMachineListItemModel)
            }
            is MachineListAction.MoveDownClick -> {
                // Move down works on whole runs of neighbouring items that share a prize id. For
                // example, with runs [A,A,B] and a tap at index 0, the first index is 0 and the
                // last is 1, so the request asks for position 2.
                val findFirstIndex = findFirstInGroup(it.position)
                // Scans forward from the tapped index while the rows are prize items with the same
                // prize id. The result is -1 if the index is out of range, if the tapped row is
                // not a prize item, or if a non-prize row comes before the run ends.
                val findLastIndex = run {
                    if (it.position >= INVALID_INDEX && it.position <= machines.lastIndex) {
                        val i = (machines[it.position] as? DeveloperMachineListItem.PrizeItem)
                            ?.prizeId ?: return@run -1

                        var result = it.position
                        for (j in it.position + 1..machines.lastIndex) {
                            val item = machines[j] as? DeveloperMachineListItem.PrizeItem ?: return@run -1
                            if (item.prizeId != i) break
                            result++
                        }
                        result
                    } else -1
                }
                // Nothing is sent when the run already ends at the last adapter index. For
                // example, with 4 items and a run ending at index 3, the check 3 < 3 fails.
                if (findLastIndex >= INVALID_INDEX && findLastIndex < (adapter?.itemCount ?: 0) - 1) {
                    // The target is the index after the run ends.
                    reorderMachine(findLastIndex + 1, it.developerMachineListItemModel)
                }
            }
            is MachineListAction.MoveUpClick -> {
                // Finds where the tapped run starts. A result of 0 or -1 means there is nothing
                // above to move past.
                val findFirstIndex = findFirstInGroup(it.position)
                if (findFirstIndex > INVALID_INDEX) {
                    // The target is the start of the run just above. For example, with [A,B,B] and
                    // a tap at index 2, the run starts at 1, and findFirstInGroup(0) gives target
                    // 0. If the row above is not a prize item, the target is -1 and reorderMachine
                    // ignores it.
                    reorderMachine(findFirstInGroup(findFirstIndex - 1), it.developerMachineListItemModel)
                }
            }
            is MachineListAction.PlayClick -> {
                // With the developer list on, Play requests a daily bonus round for the machine
                // instead of opening it.
                if (viewModel.showDeveloperList.get()) {
                    val viewModel = viewModel
                    val machineId = it.developerMachineListItemModel.machineId
                    @Suppress("UNCHECKED_CAST")
                    val observable = viewModel.devMenuRepository.requestBonusMachine(
                        FreeRoundType.DAILY,
                        machineId
                    ) as Single<MergedMachinePrizeModel>
                    val onGranted = DailyRoundSuccessAction(viewModel, machineId)
                    val onMachine = DailyRoundClickHandler(viewModel)
                    // onGranted runs in doOnSuccess, before the subscriber's onMachine. Errors go
                    // to processException, and the subscription is kept in the view model's
                    // disposables. This chain sets no subscribeOn or observeOn.
                    a1_2.addDisposable(
                        observable.doOnSuccess { machine -> onGranted(machine) }
                            .subscribe({ machine -> onMachine(machine) }, viewModel::processException),
                        viewModel.disposables
                    )
                } else {
                    val machineItem = it.developerMachineListItemModel
                    // With the developer list off, Play opens the regular machine screen for the
                    // matching machine and prize, passing false.
                    navigateSafely(DevMachineToRegularAction(
                        viewModel.findMachinePrize(machineItem.machineId, machineItem.prizeId), false))
                }
            }
            is MachineListAction.ItemClick -> {
                val machineItem = it.developerMachineListItemModel
                // A row tap opens the detail screen for the machine and prize found from the row's
                // ids.
                navigateSafely(
                    DevMachineToDetailAction(viewModel.findMachinePrize(machineItem.machineId, machineItem.prizeId))
                )
            }
            is MachineListAction.MaintenanceClick -> {
                val machine = it.developerMachineListItemModel
                // Only developer machine rows react. Prize rows ignore the maintenance tap.
                if (machine is DeveloperMachineListItem.DeveloperMachine) {
                    // True when the machine is currently inactive. An active machine gets the
                    // maintenance strings and an inactive one the activate strings. The
                    // description string is passed first and the title second.
                    val inactive = !machine.isActive
                    viewModel.popupQueue.setLiveDataValue(
                        ConsumableValue(
                            PairFactory.create(
                                StringResources.titleAndMessage(
                                    AppContext.get().resources.getString(if (!inactive) R.string.maintenance_dialog_description else R.string.activate_dialog_description),
                                    AppContext.get().resources.getString(if (!inactive) R.string.maintenance_dialog_title else R.string.activate_dialog_title)
                                ),
                                MachineActivationHandler(viewModel, machine.machineId, inactive, it.notes)
                            )
                        )
                    )
                }
            }
        }
    }

    private fun onCheckedChanged(cb: CompoundButton, checked: Boolean) {
        // Stores the new switch state before reloading, so the refresh reads the updated flag.
        viewModel.showDeveloperList.set(checked)
        viewModel.refreshMachineList()
    }

    private fun onViewClick(view: View) {
        when (view.id) {
            R.id.find_and_scroll -> {
                val searchQuery = viewModel.searchQuery.get()
                // The search matches lowercase ids against the lowercased query. Prize rows also
                // match on their prize id.
                val query = searchQuery.orEmpty().lowercase()
                // Filters the full machineListItems into the displayed machineItems, leaving the
                // full list as it was. An empty or null query matches every row, because every
                // string contains "".
                viewModel.machineItems.setLiveDataValue(
                    viewModel.machineListItems.filter { item ->
                        return@filter if (item !is DeveloperMachineListItem.DeveloperMachine) {
                            item.prizeId.lowercase().contains(query) || item.machineId.lowercase().contains(query)
                        } else {
                            item.machineId.lowercase().contains(query)
                        }
                    }
                )
            }
            R.id.switch_special_machines -> {
                // Same effect as onCheckedChanged, reached through the click listener.
                viewModel.showDeveloperList.set((view as SwitchCompat).isChecked)
                viewModel.refreshMachineList()
            }
        }
    }

    // First index of the run of prize items sharing the prize at [i], or -1
    private fun findFirstInGroup(i: Int): Int {
        // Walks backward while the rows are prize items with the same prize id. For example, with
        // [B,A,A] and i=2, j=1 matches (result 1) and j=0 breaks, giving 1. A non-prize row before
        // the run ends gives -1.
        if (i >= INVALID_INDEX && i <= machines.lastIndex) {
            val prizeId = (machines[i] as? DeveloperMachineListItem.PrizeItem)?.prizeId
                ?: return -1
            var result = i
            for (j in i - 1 downTo 0) {
                val item = machines[j] as? DeveloperMachineListItem.PrizeItem ?: return -1
                if (
                    item.prizeId != prizeId
                ) break

                result--
            }
            return result
        } else {
            return -1
        }
    }

    private fun reorderMachine(position: Int, machine: DeveloperMachineListItem) {
        // Negative targets, such as -1 from a failed run lookup or an empty list, are dropped
        // without a request.
        if (position >= INVALID_INDEX) {
            val viewModel = viewModel
            // Only prize rows are sent, because the request needs both a machine id and a prize
            // id.
            if (machine is DeveloperMachineListItem.PrizeItem) {
                val reorderMachinesModel = ReorderMachinesModel(
                    machine.machineId,
                    machine.prizeId,
                    position
                )
                val devMenuRepository = viewModel.devMenuRepository
                // The request runs on the io scheduler, and its result is delivered on the main
                // thread. doOnError hands failures to ProcessExceptionHandlerFour, and the empty
                // error callback in subscribe keeps RxJava from reporting the error as unhandled.
                // Success does nothing, so this method does not refresh the list.
                a1_2.addDisposable(
                    devMenuRepository.norbevexApi.reorderMachines(reorderMachinesModel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(ProcessExceptionHandlerFour(viewModel))
                        .subscribe({}, {}),
                    viewModel.disposables
                )
            }
        }
    }
}
