/*
 * Shows the FAQ list in a popup, filling a RecyclerView through FaqAdapter and observing three
 * FaqViewModel streams. Tapping a row sends FaqUiEvent.Expand to toggleHandler, which writes a new
 * list into faqItems; the faqItems observer then gives that list to the adapter.
 */
package com.synorio.norbevex.ui.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BasePopupFragment
import com.synorio.norbevex.R
import com.google.android.play.core.assetpacks.a1_2
import databinding.FragmentNorbevexFaqBinding
import ui.faq.FaqAdapter
import ui.faq.FaqUiEvent
import app.garteria.ImageLoader.loadDrawable
import app.machine.state.MachineState
import strings.localizedString

class NorbevexFaqFragment : BasePopupFragment<FragmentNorbevexFaqBinding, FaqViewModel>() {

    // Flips the expanded state of the tapped item and publishes the updated list
    private val toggleHandler: (FaqUiEvent) -> Unit = { event ->
        if (event is FaqUiEvent.Expand) {
            // indexOf matches by equality, so with faqItems [A, B] and B collapsed, tapping B puts
            // an expanded copy of B at index 1.
            val oldItem = event.item
            val newItem = oldItem.copy(isExpanded = !oldItem.isExpanded)
            val faqItems = viewModel.faqItems
            faqItems.value =
                faqItems.value!!.toMutableList().apply { set(indexOf(oldItem), newItem) }.toList()
        }
    }

    private var adapter: FaqAdapter? = null
    private var binding: FragmentNorbevexFaqBinding? = null
    override fun getPresenter() = MachineState.Store(false)

    override fun unbindViews() {
        binding = null
    }

    /**
     * Scoped to this fragment by viewModels(), so rotation reuses it and the FAQ request is not
     * repeated.
     */
    override val viewModel: FaqViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentNorbevexFaqBinding.inflate(inflater, container, false)
        .also { this.binding = it }
        .root

    /**
     * The recycler drops its adapter before the fragment's field is cleared; both clears happen
     * only while binding is set.
     */
    override fun onDestroyView() {
        binding?.apply {
            faqRecycler.adapter = null
            adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            adapter = FaqAdapter(requireContext(), toggleHandler)
            with(faqRecycler) {
                itemAnimator = null
                layoutManager = LinearLayoutManager(requireContext())
                // Inside with(faqRecycler) a bare adapter is the RecyclerView's own property,
                // hence the qualifier to read the fragment's field.
                adapter = this@NorbevexFaqFragment.adapter
            }

            loadDrawable(R.drawable.common_shadow_background, faqImageShadow)
            faqTitle.text = localizedString("faq_menu_faq")
        }

        // Runs on every faqItems change, including the ones caused by toggling a row.
        viewModel.faqItems.observe(viewLifecycleOwner) { list ->
            binding?.faqProgress?.visibility = View.GONE
            adapter?.submitList(list)
        }

        viewModel.popupQueue.observe(viewLifecycleOwner) { dialogValue ->
            dialogValue.take(false)?.let { (popup, handler) -> showPopupInternal(popup, true, handler) }
        }

        // The progress view doubles as the no-connection indicator, shown only while this value is
        // true.
        viewModel.noConnectionState.observe(viewLifecycleOwner) { isShow ->
            binding?.faqProgress?.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }
}
