/*
 * Displays the saga level map as a reverse-laid-out list of sections, with an avatar pointer
 * placed over the current level. Map sections from MapViewModel LiveData go to setupMap, which
 * submits them to MapAdapter. The adapter reports the current level's bounds back through
 * setAvatarPointerPosition and level taps through showPreGameDialog. A scroll listener moves the
 * pointer with the list and sets mapWasScrolled, after which the automatic upward scroll for the
 * avatar stops. The binding, adapter and purchase interactor are set up in onViewCreated and
 * released in onDestroyView, and onResume asks the view model to refresh the map.
 */
package com.synorio.norbevex.saga.map.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.R
import com.synorio.norbevex.saga.api.model.SagaLevelState
import com.synorio.norbevex.saga.common.models.SagaDialogModel
import com.synorio.norbevex.saga.map.model.MapLevelModel
import d6.BaseFragment
import d7.MapAdapter
import d7.MapNavigationEvent
import com.synorio.norbevex.saga.map.ui.MapViewModel
import d7.SagaMapAvatarPosition
import f5.Localizer
import h6.SagaDrawerMode
import toolbar.ToolbarType
import java.lang.ref.WeakReference
import l6.FragmentMapBinding
import b7.MapSection
import q4.OneTimeValue
import session.UserSession
import u5.PurchaseInteractor
import imageloading.loadImage

@Keep
internal class MapFragment : BaseFragment<FragmentMapBinding, MapViewModel>(R.layout.fragment_map) {
    override val viewModel by viewModels<MapViewModel>()
    override val toolbarType: ToolbarType = ToolbarType.MAP
    override var binding: FragmentMapBinding? = null
    private var mapAdapter: MapAdapter? = null
    private var purchaseInteractor: PurchaseInteractor? = null

    /**
     * Moves the pointer against the scroll delta so it stays over the same level: dy = 40 lifts it
     * by 40px. RecyclerView also calls onScrolled for programmatic scrolls and after layout
     * changes, so the flag can be set without a user gesture.
     */
    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            binding?.mapAvatarPointer?.apply {
                y -= dy
            }
            mapWasScrolled = true
        }
    }

    /**
     * Once true, checkAvatarVerticalPosition does nothing, and nothing in this class sets it back
     * to false.
     */
    private var mapWasScrolled = false

    /**
     * Scrolls only when the avatar lies in the top third of the recycler and no scroll has been
     * seen yet.
     */
    private fun checkAvatarVerticalPosition(avatarY: Int) {
        if (mapWasScrolled) return
        binding?.let {
            val firstThirdOfScreen = it.mapRecycler.height / 3
            if (avatarY > firstThirdOfScreen) return
            // Negative whenever the early return is passed, so the map scrolls up. With a 900px
            // recycler the threshold is 300; an avatar at y=100 gives 100 - 300 = -200.
            val difference = avatarY - firstThirdOfScreen
            it.mapRecycler.smoothScrollBy(0, difference)
        }
    }

    private fun clear(binding: FragmentMapBinding) {
        binding.mapRecycler.adapter = null
        mapAdapter = null
    }

    /**
     * Returns the index of the last section holding a CURRENT level. Sections with CURRENT levels
     * at 1 and 3 give 3. If there is no match, or every levels list is null, the result is 0.
     */
    private fun findCurrentPosition(sections: List<MapSection>): Int {
        var position = 0
        sections.forEachIndexed { index, mapSection ->
            val levels = mapSection.levels
            levels?.forEach {
                if (it.state == SagaLevelState.CURRENT) {
                    position = index
                }
            }
        }
        return position
    }

    private fun handleMapNavigation(event: OneTimeValue<MapNavigationEvent>) {
        // Only Purchase events are acted on; other event types fall through.
        when (val navigationEvent = event.getContent(false)) {
            is MapNavigationEvent.Purchase -> {
                purchaseInteractor?.purchase(navigationEvent.purchase)
            }
        }

    }

    private fun initializeRecycler(binding: FragmentMapBinding) {
        mapAdapter = MapAdapter(requireContext(),
            avatarPositionCallback = ::setAvatarPointerPosition,
            levelCallback = ::showPreGameDialog)
        binding.mapRecycler.apply {
            // With reverseLayout, position 0 sits at the bottom, so the map grows upward.
            layoutManager = LinearLayoutManager(requireContext()).apply { reverseLayout = true }
            adapter = mapAdapter
            // Removing the listener first keeps a repeated initialization from registering it
            // twice.
            removeOnScrollListener(recyclerScrollListener)
            addOnScrollListener(recyclerScrollListener)
        }
    }

    private fun initializeViews(binding: FragmentMapBinding) {
        binding.mapAvatarPointerImage.loadImage(UserSession.avatarUrl)
        binding.mapQuestion.setOnClickListener {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_map_info_dialog))
        }
        initializeRecycler(binding)
        // Clearing the flag after showing the dialog means it appears once per pending request.
        if (UserSession.welcomeDialogPending) {
            showWelcomeDialog()
            UserSession.welcomeDialogPending = false
        }
    }

    private fun observeLiveData() = with(viewModel) {
        map.observe(viewLifecycleOwner) { setupMap(it) }
        mapNavigation.observe(viewLifecycleOwner) { handleMapNavigation(it) }
        progressVisible.observe(viewLifecycleOwner) { isVisible ->
            binding?.fragmentSagaMapProgress?.isVisible = isVisible
        }
        navigationViewModel.blocked.observe(viewLifecycleOwner) { isBlocked ->
            binding?.mapBlockView?.isVisible = isBlocked
        }
    }

    /**
     * Centres the pointer horizontally on the level. For x = 200, level width 80 and pointer width
     * 40, the result is 200 + 40 - 20 = 220. Vertically it sits above the level minus the toolbar
     * padding. For y = 500, height 60 and padding 56, that gives 384, which is then checked
     * against the top third.
     */
    private fun setAvatarPointerPosition(avatarPosition: SagaMapAvatarPosition) = binding?.mapAvatarPointer?.apply {
        isVisible = !viewModel.avatarPointerForbidden()
        val avatarPointerCenter = avatarPosition.x + (avatarPosition.width / 2) - (width / 2)
        x = avatarPointerCenter.toFloat()
        val topOfCurrentLevelView = avatarPosition.y - height
        val paddingScreenHeight = resources.getDimensionPixelSize(R.dimen.toolbar_height_padding)
        y = (topOfCurrentLevelView - paddingScreenHeight).toFloat()
        checkAvatarVerticalPosition(y.toInt())
    }

    private fun setupMap(sections: List<MapSection>) {
        // Skipping an equal list avoids resubmitting it and jumping back to the current level. The
        // submitList callback runs after the new items are applied, so the scroll targets the
        // updated list.
        if (mapAdapter?.currentList == sections) return
        mapAdapter?.submitList(sections) {
            val avatarForbidden = viewModel.avatarPointerForbidden()
            binding?.let {
                if (sections.isNotEmpty() && !avatarForbidden) {
                    val position = findCurrentPosition(sections)
                    it.mapRecycler.scrollToPosition(position)
                }
                if (avatarForbidden) {
                    it.mapAvatarPointer.isVisible = false
                }
            }
        }
    }

    /**
     * Only levels that are neither LOCKED nor COMPLETED open the pre-game flow, and only while the
     * game is open to the user.
     */
    private fun showPreGameDialog(level: MapLevelModel) {
        if (viewModel.gameClosedForUser()) return
        if (level.state == SagaLevelState.LOCKED) return
        if (level.state == SagaLevelState.COMPLETED) return
        navigationViewModel.navigate(level, false)
    }

    private fun showWelcomeDialog() {
        showSagaInfoDialog(SagaDialogModel(
            message = Localizer.getLocalizedText("saga_2_welcome_popup"),
            buttonPositive = Localizer.getLocalizedText("saga_2_welcome_popup_lets_go"),
            tag = "WELCOME_SAGA_DIALOG_TAG"
        ))
    }

    override fun onDestroyView() {
        purchaseInteractor?.destroy()
        // Detaching the adapter drops the recycler's link to an adapter whose callbacks reference
        // this fragment.
        binding?.let { clear(it) }
        super.onDestroyView()
    }

    override fun onResume() {
        navigationViewModel.navigateBack(false)
        // Runs on every resume, so the map is refreshed when the user returns to this screen.
        viewModel.runMapUpdate()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationViewModel.toolbar(navigationViewModel.toolbarState, SagaDrawerMode.MAP)
        binding = FragmentMapBinding.bind(view).also { initializeViews(it) }
        purchaseInteractor = PurchaseInteractor(WeakReference(this))
        // Observers are attached after binding is assigned, so callbacks that read binding find it
        // set.
        observeLiveData()
        viewModel.gameClosedForUser()
    }
}
