/*
 * Shows a developer list of machines in a vertical RecyclerView and turns row clicks into either
 * navigation or a maintenance request on DeveloperMachineViewModel. The view model's machines
 * LiveData feeds the adapter, and its state LiveData switches the progress view. Binding and
 * adapter exist only between onViewCreated and onDestroyView, which releases them in reverse order
 * of setup.
 */
package com.synorio.norbevex.saga.developer.ui.machinelist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.R
import com.synorio.norbevex.saga.map.model.MapLevelModel
import d6.BaseFragment
import toolbar.ToolbarType
import l6.FragmentSagaDeveloperMachineListBinding
import m6.DeveloperMachineModel
import o6.DeveloperMachineViewModel
import o6.OpenMachineDirections
import p6.DeveloperMachineAdapter

class DeveloperMachineListFragment :
    BaseFragment<DeveloperMachineViewModel, FragmentSagaDeveloperMachineListBinding>(
        R.layout.fragment_saga_developer_machine_list
    ) {

    /**
     * Created in onViewCreated and cleared in onDestroyView, so it is null whenever the fragment
     * has no view.
     */
    private var adapter: DeveloperMachineAdapter? = null

    override val viewModel: DeveloperMachineViewModel by viewModels()

    override var binding: FragmentSagaDeveloperMachineListBinding? = null

    override val toolbarType = ToolbarType.STORE_WITHOUT_CLICKS

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentSagaDeveloperMachineListBinding.bind(view)
        adapter = DeveloperMachineAdapter(requireContext()) { developerMachineItemClick ->
            when (developerMachineItemClick) {
                is DeveloperMachineAdapter.ItemClick.Open -> {
                    val machine = developerMachineItemClick.machine
                    // getLevel can return null, and then the click does nothing; a found level is
                    // wrapped in MapLevelModel and passed with the machine id and true to
                    // OpenMachineDirections.
                    viewModel.getLevel(machine.levelId)?.let { level ->
                        findNavController().navigate(
                            OpenMachineDirections(MapLevelModel(level), machine.machineId, true)
                        )
                    }
                }
                is DeveloperMachineAdapter.ItemClick.Maintenance -> {
                    val machine = developerMachineItemClick.machine
                    // Passing the negation of isActive requests the opposite state, so an active
                    // machine is asked to go inactive and an inactive one to go active.
                    viewModel.maintainMachine(machine.machineId, !machine.isActive, developerMachineItemClick.text)
                }
            }
        }
        binding?.developerMachineListRecycler?.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = RecyclerView.VERTICAL
            }
            // The qualifier is needed because inside apply the bare name adapter resolves to
            // RecyclerView.adapter, not to the fragment's field.
            adapter = this@DeveloperMachineListFragment.adapter
        }

        // Observers use viewLifecycleOwner, so they are removed along with the view; the
        // null-safe binding and adapter calls keep late updates harmless.
        viewModel.machines.observe(viewLifecycleOwner) { onMachines(it) }
        viewModel.state.observe(viewLifecycleOwner) { onState(it) }
    }

    override fun onDestroyView() {
        binding?.let {
            // The recycler's adapter is detached before the field is dropped, so the recycler
            // holds no reference to it; both happen only while a binding still exists.
            it.developerMachineListRecycler.adapter = null
            adapter = null
        }
        binding = null
        super.onDestroyView()
    }

    private fun onMachines(items: List<DeveloperMachineModel>) {
        adapter?.submitList(items)
    }

    private fun onState(isLoading: Boolean) {
        // True shows the progress view; false uses GONE, so it also stops taking layout space.
        binding?.developerMachineListProgress?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
