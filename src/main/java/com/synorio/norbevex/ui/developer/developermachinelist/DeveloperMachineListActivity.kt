/*
 * Developer list of machines: a vertical RecyclerView is fed from the view model's machines
 * LiveData, and row actions arrive through actionListener as ClickExtra cases. Move actions work
 * out a target position and send a reorder request through MachineRepository. Play opens a bonus
 * or regular machine, an item click opens the detail screen, and a maintenance click emits a
 * confirmation popup that carries a MaintenanceToggleAction. The machine subscription is disposed
 * in onPause and viewModel.refresh() is called on every onResume. Request subscriptions are added
 * to the view model's compositeDisposable.
 */
package com.synorio.norbevex.ui.developer.developermachinelist

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.game.BonusMachineRequestModel
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.model.api.game.ReorderMachinesModel
import com.synorio.norbevex.model.firebase.game.MachineModel
import com.synorio.norbevex.model.firebase.game.localization.PopupModel
import com.synorio.norbevex.ui.developer.developermachinedetail.DeveloperMachineDetailActivity
import com.synorio.norbevex.ui.newmachine.BoundedMachineActivity
import com.synorio.norbevex.ui.newmachine.NewMachineActivity
import client.shared.core.databinding.DeveloperMachineListBinding
import client.shared.core.extension.disposeSafely
import client.shared.core.extension.popupModelOf
import client.shared.core.extension.startActivityWithSound
import client.shared.core.extension.subscribeCompletable
import client.shared.core.extension.subscribeSilently
import client.shared.core.platform.application.app
import client.shared.core.repository.MachineRepository
import client.shared.core.ui.base.AlertInfoDialog
import client.shared.core.ui.base.BaseNavigator
import client.shared.core.ui.base.LiveDataObserver
import client.shared.core.ui.developer.list.ClickExtraListener
import client.shared.core.ui.developer.list.DeveloperMachineListAdapter
import client.shared.core.ui.developer.list.DeveloperMachineListViewModel
import client.shared.core.ui.developer.list.MaintenanceToggleAction
import client.shared.core.ui.developer.list.adapter.ClickExtra
import client.shared.core.ui.developer.list.adapter.DeveloperMachineListItemModel
import io.reactivex.rxkotlin.addTo

class DeveloperMachineListActivity : AlertInfoDialog() {

    val binding: DeveloperMachineListBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_developer_machine_list)
    }

    private val navigator = object : ClickExtraListener {
        override fun onBackClick() {
            onBackPressed()
        }

        override fun showAlert(popup: PopupModel?, callback: (Int) -> Unit) {
            showAlertDialog(popup, callback)
        }

        override fun openBoundedMachine(machineModel: MachineModel) {
            startActivityWithSound(BoundedMachineActivity.createIntent(this@DeveloperMachineListActivity, machineModel, false))
        }

        // If no LinearLayoutManager is set, the safe cast yields null and nothing scrolls; offset
        // 0 places the row at the list's top edge.
        override fun scrollToPosition(pos: Int) {
            (binding.list.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(pos, 0)
        }
    }

    override fun getNavigator(): BaseNavigator = navigator

    private lateinit var developerMachineListAdapter: DeveloperMachineListAdapter

    /**
     * Handed to the adapter in onCreate; it reads developerMachineListAdapter, so it must only run
     * after that lateinit field is assigned.
     */
    private val actionListener: (action: ClickExtra) -> Unit = { action ->
        when (action) {
            is ClickExtra.MoveTopClick -> {
                changeMachinePrizePos(0, action.developerMachineListItemModel)
            }
            is ClickExtra.MoveBottomClick -> {
                // With 5 rows this sends newPos 6, while the last index is 4; the value goes into
                // the reorder request unchanged.
                changeMachinePrizePos(developerMachineListAdapter.itemCount + 1, action.developerMachineListItemModel)
            }
            is ClickExtra.MoveDownClick -> {
                // The last row (position itemCount - 1) is already the bottom, so no request is
                // made for it.
                if (action.position < developerMachineListAdapter.itemCount - 1)
                    // Example: with 5 rows, the row at position 2 requests position 3.
                    changeMachinePrizePos(action.position + 1, action.developerMachineListItemModel)
            }
            is ClickExtra.MoveUpClick -> {
                // Row 0 is already at the top, so it sends nothing; row 3 requests position 2.
                if (action.position > 0)
                    changeMachinePrizePos(action.position - 1, action.developerMachineListItemModel)
            }
            is ClickExtra.PlayClick -> {
                // Special machines are fetched as a DAILY bonus machine with restrictions ignored.
                // On error, the same id is opened as a promotional bonus machine instead; on
                // success, the navigator opens the bounded machine.
                if (viewModel.isShowSpecialMachines.get()) {
                    MachineRepository.getBonusMachine(BonusMachineRequestModel(FreeRoundType.DAILY, action.developerMachineListItemModel.machineId, ignoreRestrictions = true))
                        .doOnError { viewModel.openPromotionalBonusMachineById(action.developerMachineListItemModel.machineId) }
                        .subscribeSilently { viewModel.navigator?.openBoundedMachine(it) }
                        .addTo(viewModel.compositeDisposable)
                } else {
                    // The full model is looked up by id, because the row item only carries the
                    // machineId.
                    startActivityWithSound(NewMachineActivity.getIntent(this, viewModel.getMachineById(action.developerMachineListItemModel.machineId), false))
                }
            }
            is ClickExtra.ItemClick -> {
                // Uses the "EXTRA_MACHINE" key that DeveloperMachineDetailActivity reads in its
                // onCreate.
                startActivityWithSound(
                    Intent(this, DeveloperMachineDetailActivity::class.java)
                        .putExtra(
                            "EXTRA_MACHINE",
                            viewModel.getMachineById(action.developerMachineListItemModel.machineId)
                        )
                )
            }
            is ClickExtra.MaintenanceClick -> {
                processMaintenanceClick(action.developerMachineListItemModel, action.notes)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be created before any row click can reach actionListener.
        developerMachineListAdapter = DeveloperMachineListAdapter(this, actionListener)

        val list = binding.list
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The divider orientation is taken from the layout manager, so it matches the vertical
        // scrolling.
        list.addItemDecoration(DividerItemDecoration(list.context, layoutManager.orientation))
        list.layoutManager = layoutManager
        list.adapter = developerMachineListAdapter

        viewModel.machines.observe(this, LiveDataObserver {
            developerMachineListAdapter.submitList(it)
        })

        binding.setVariable(viewModel)
        binding.executePendingBindings()

        // Each emission is a popup paired with its button callback; processMaintenanceClick is one
        // source.
        viewModel.popupData.observe(this, LiveDataObserver { pair -> showAlertDialog(pair.first, pair.second) })
    }

    override fun onPause() {
        super.onPause()
        // Stops machine updates while the screen is hidden; onResume starts them again through
        // refresh.
        viewModel.machinesDisposable.disposeSafely()
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume too, so the initial load also goes through here.
        viewModel.refresh()
    }

    /**
     * Only Reorderable items send a request; any other item type is ignored. The request carries
     * the id, the item's current pos and newPos, and errors go to processException.
     */
    fun changeMachinePrizePos(newPos: Int, developerMachineListItemModel: DeveloperMachineListItemModel) {
        viewModel.apply {
            if (developerMachineListItemModel is DeveloperMachineListItemModel.Reorderable)
                MachineRepository.reorderMachines(
                    ReorderMachinesModel(
                        developerMachineListItemModel.machineId,
                        developerMachineListItemModel.pos,
                        newPos
                    )
                )
                    .doOnError { processException(it) }
                    .subscribeCompletable()
                    .addTo(compositeDisposable)
        }
    }

    private fun processMaintenanceClick(developerMachineListItemModel: DeveloperMachineListItemModel, notes: String) {
        // Non-Activatable items give null here, so the click does nothing.
        val machine = developerMachineListItemModel as? DeveloperMachineListItemModel.Activatable
        if (machine != null) {
            viewModel.apply {
                // the state the machine is switched to: the opposite of its current one
                val isActive = !machine.isActive
                // Example: an active machine gives isActive false, so the maintenance texts are
                // used; an inactive one gets the activate texts.
                val description = app.resources.getString(
                    if (!isActive) R.string.maintenance_dialog_description else R.string.activate_dialog_description
                )
                val title = app.resources.getString(
                    if (!isActive) R.string.maintenance_dialog_title else R.string.activate_dialog_title
                )
                // Nothing is toggled here; the MaintenanceToggleAction, built with the target
                // state and notes, is the dialog's callback.
                emit(
                    popupData,
                    Pair(popupModelOf(description, title), MaintenanceToggleAction(this, machine.machineId, isActive, notes))
                )
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * Casts the base view model once so that code in this class can write viewModel.
         */
        private val DeveloperMachineListActivity.viewModel: DeveloperMachineListViewModel
            get() = getViewModel() as DeveloperMachineListViewModel
    }
}
