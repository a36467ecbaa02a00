/*
 * Shows one lobby category's prizes in a paging grid whose view model is shared with the parent
 * LobbyFragment. onCreateView builds the binding by hand, onViewCreated wires the adapter, layout,
 * observers and banner page flow, and onDestroyView takes them down again. The category comes from
 * the arguments written by newInstance and is read again on each resume. Its scroll offset is
 * saved in onPause into content's per-category map and used up by restoreScrollPosition. Adapter
 * clicks all go through clickHandler, which turns them into content calls, redirects or
 * animations.
 */
package app.lobby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import app.norbevex.viewmodel.BaseFragment.FunctionObserver6

import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.InfiniteCircularProgressView
import com.synorio.norbevex.model.api.game.MachineCategoryAlias
import com.synorio.norbevex.ui.lobby.LobbyFragment
import app.lobby.LobbyUiDelegatingConsumer
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.lobby.CategoryPrizesState
import com.synorio.norbevex.ui.lobby.model.LobbyCategoryModel
import com.synorio.norbevex.ui.lobby.recycler.PrizeListPagingRecycler
import com.synorio.norbevex.ui.main.deeplinks.DeepLinkRedirects
import com.google.android.play.core.assetpacks.a1_2

import app.abtest.isInAbTest
import app.click.ClickDispatcher
import app.norbevex.StringResources
import app.lobby.list.BannerCarousel
import app.lobby.list.BannerClick
import app.lobby.list.BannerEventEmpty
import app.lobby.list.DemoBannerClickVideoUnavailable
import app.lobby.list.LobbyListAdapter
import app.lobby.list.LobbyPrizeItem
import app.lobby.list.MachineClick
import app.lobby.list.MachineInfoClick
import app.lobby.list.PrizeFavoriteClick
import app.lobby.list.SharedScrollListener
import app.popups.PopupType
import app.machine.state.MachineState
import app.rewarded.RewardedVideoHelper
import app.rx.subscribeObservableDefault
import app.ui.util.ViewAnimations
import app.ui.binding2.PrizeListBinding2
import extensions.fragmentScope
import app.ui.fragment.isReturningToVisibleParent
import app.ui.util.ScheduledAnimator
import app.ui.util.PagingRecyclerUtils
import app.view.PageListenerRecyclerView

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NewMachineListFragment : ActionFragmentBase<PrizeListBinding2, LobbyViewModel>() {
    var category: LobbyCategoryModel? = null
    var binding: PrizeListBinding2? = null
    var adapter: LobbyListAdapter? = null
    /**
     * Declared lateinit, so it must be assigned before a BannerEventEmpty click reaches
     * clickHandler, or reading it throws.
     */
    lateinit var rewardedVideoHelper: sdk.SdkInitializer

    // Shared with the parent LobbyFragment.
    override val viewModel: LobbyViewModel by viewModels({ requireParentFragment() })
    override fun getPresenter(): MachineState = MachineState.Loading

    override fun unbindViews() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_new_machine_list, container, false)
        // Each required view is looked up in turn, and missingId always names the one being looked
        // up. When a lookup yields null, return@run leaves the block and the throw below reports
        // that id; for example, if empty_bg_image is absent, the message names empty_bg_image.
        var missingId = R.id.category_norbevex_club_lock
        run {
            val categoryNorbevexClubLock = ViewBindings.findChildViewById<View>(view, R.id.category_norbevex_club_lock) as ImageView? ?: return@run
            missingId = R.id.empty_bg_group
            val emptyBgGroup = ViewBindings.findChildViewById<View>(view, R.id.empty_bg_group) as Group? ?: return@run
            missingId = R.id.empty_bg_image
            // This lookup only checks that the view is present; the view is not kept in the
            // binding.
            ViewBindings.findChildViewById<View>(view, R.id.empty_bg_image) as ImageView? ?: return@run
            missingId = R.id.empty_bg_message
            val emptyBgMessage = ViewBindings.findChildViewById<View>(view, R.id.empty_bg_message) as TextView? ?: return@run
            missingId = R.id.empty_bg_title
            val emptyBgTitle = ViewBindings.findChildViewById<View>(view, R.id.empty_bg_title) as TextView? ?: return@run
            missingId = R.id.progress_lobby
            val progressLobby = ViewBindings.findChildViewById<View>(view, R.id.progress_lobby) as InfiniteCircularProgressView? ?: return@run
            missingId = R.id.recycler
            val recycler = ViewBindings.findChildViewById<View>(view, R.id.recycler) as PrizeListPagingRecycler? ?: return@run
            missingId = R.id.video_not_available_text_view
            val videoNotAvailableTextView = ViewBindings.findChildViewById<View>(view, R.id.video_not_available_text_view) as AppCompatTextView? ?: return@run
            val root = view as ConstraintLayout
            binding = PrizeListBinding2(
                root,
                categoryNorbevexClubLock,
                emptyBgGroup,
                emptyBgMessage,
                emptyBgTitle,
                progressLobby,
                recycler,
                videoNotAvailableTextView,
            )
            return root
        }
        // Reached only when some lookup returned null, because a complete layout returns root from
        // inside run.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Adapter timers are cancelled while the recycler is still attached. Then the banner
        // carousel's tab mediator is detached and its pager adapter cleared, and finally the
        // recycler's listener and adapter references are dropped along with this fragment's
        // adapter.
        binding?.run {
            adapter?.cancelTimers(recycler)
            getFirstViewHolder()?.run {
                tabMediator?.detach()
                tabMediator = null
                // Inside the getFirstViewHolder() run block, binding is the carousel's own
                // binding, not this fragment's.
                binding.pager.adapter = null
            }
            recycler.listenerRef.clear()
            recycler.adapter = null
            this@NewMachineListFragment.adapter = null
        }
        super.onDestroyView()
    }

    override fun onPause() {
        category?.run {
            // With no binding the saved offset is 0, which restoreScrollPosition treats as nothing
            // to restore.
            val currentScrollOffset = binding?.recycler?.run { computeVerticalScrollOffset() } ?: 0
            content.scrollOffsets[id] = currentScrollOffset
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // When returning to a visible parent that blocks child resumes, the rest of resume is
        // skipped, so no category load, lock update or selection happens.
        if (this.isReturningToVisibleParent && (parentFragment as? LobbyFragment)?.isChildResumeBlocked == true) {
            return
        }
        // The category is re-read from the arguments on every resume, under the key that
        // newInstance writes.
        category = arguments?.getParcelable("EXTRA_PRIZE_CATEGORY")
        category?.let { content.loadCategory(it, false) }
        binding?.run { updateLockVisibility(this) }
        content.run {
            selectedCategoryId = category?.id.orEmpty()
            // Re-posts the current demo banner status to statusLiveData. The banner page falls
            // back to defaultBannerPage() when no carousel holder is laid out.
            postValue(statusLiveData, demoBannerStatus.value)
            onBannerPageChanged(getFirstViewHolder()?.currentPage ?: defaultBannerPage())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The page callback reports to content only while this list is resumed, so lists that are
        // not resumed leave the shared banner page alone.
        adapter = LobbyListAdapter(requireContext(), content.userStore, ::clickHandler, content.defaultBannerPage(), {
            if (isResumed) content.onBannerPageChanged(it)
        })
        binding?.run {
            emptyBgTitle.text = StringResources.getString("wish_list_empty_state_title")
            emptyBgMessage.text = StringResources.getString("wish_list_empty_state_message")
            videoNotAvailableTextView.text = StringResources.getString("rewarded_video_banner_not_available")

            categoryNorbevexClubLock.setOnClickListener(ClickDispatcher(this@NewMachineListFragment, 13))

            recycler.adapter = adapter
            // With no item animator, list updates are drawn without item animations.
            recycler.itemAnimator = null
            // Two spans, the row that PromotionSpanSizeLookup's full-width items take.
            adapter?.run { recycler.layoutManager = GridLayoutManager(requireContext(), 2).apply { spanSizeLookup = PromotionSpanSizeLookup(this@run) } }
            recycler.setOnPageListener(onPageListener)
            recycler.addItemDecoration(LobbyItemDecoration(this@NewMachineListFragment))
        }
        // The LiveData observers are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed; banner page events are collected in fragmentScope().
        content.bannersLiveData.observe(viewLifecycleOwner, FunctionObserver6(BannersChangedCallback(BannerRefreshHandler(this))))
        content.uiStateLiveData.observe(viewLifecycleOwner, FunctionObserver6(UiStateChangedCallback(LobbyUiDelegatingConsumer(::showUiState))))
        content.bannerPageEvents()
            .onEach(BannerPageScroller(this)::handleCurrentBannerPage)
            .launchIn(fragmentScope())
    }

    /**
     * Read once when the fragment instance is constructed; toInt() drops the fractional part of
     * the dimension.
     */
    val bottomMargin = StringResources.getDimension(R.dimen.lobby_view_pager_bottom_margin).toInt()
    /**
     * Routes each adapter click to its handler. MachineClick and MachineInfoClick differ only in
     * the MachineClickTarget sent along with the current category.
     */
    private fun clickHandler(clickExtra: LobbyPrizeItem) {
        when (clickExtra) {
            is MachineClick -> content.onMachineClicked(category, clickExtra.id, MachineClickTarget.MACHINE_VIEW)
            is MachineInfoClick -> content.onMachineClicked(category, clickExtra.id, MachineClickTarget.MACHINE_INFO)
            is BannerClick -> (parentFragment as? LobbyFragment)?.run {
                // Acts only when the parent is a LobbyFragment and content allows redirects; a
                // deep link that yields no redirect is ignored.
                if (!content.isRedirectBlocked()) DeepLinkRedirects.fromDeepLink(clickExtra.deepLink, clickExtra.deepLinkAdditionalInfo)?.let { handleRedirect(it) }
            }
            is PrizeFavoriteClick -> content.wishlistHelper.update(clickExtra.id, clickExtra.isFavorite)
            SharedScrollListener -> content.handleSharedScroll()
            BannerEventEmpty -> {
                // The wait for the rewarded video runs in viewModelScope and is stored in
                // videoJob, and it is started before the helper is initialized.
                content.run { videoJob = viewModelScope.launch { waitForRewardedVideo() } }
                rewardedVideoHelper.initialize(requireContext(), PopupType.DEMO_ROOM_BANNER)
            }
            is DemoBannerClickVideoUnavailable -> binding?.let {
                val animator = ScheduledAnimator()
                // The fade-in starts at 0 ms and the fade-out at 2000 ms, each lasting 300 ms, so
                // the text is fully shown from 300 ms to 2000 ms and hidden again by 2300 ms.
                animator.scheduleAnimators(0L, ViewAnimations.fadeInScale(it.videoNotAvailableTextView, VIDEO_NOT_AVAILABLE_FADE_MS))
                animator.scheduleAnimators(VIDEO_NOT_AVAILABLE_SHOWN_MS, ViewAnimations.fadeOutScale(it.videoNotAvailableTextView, VIDEO_NOT_AVAILABLE_FADE_MS))
                fragmentScope().launch { playVideoUnavailableAnimation(animator) }
            }
        }
    }

    private val onPageListener = object : PageListenerRecyclerView.PageListener {
        override fun onPageSelected() {
            // Each page the paging recycler reports loads the category again with true, while
            // onResume and onCategorySelected pass false.
            category?.let { content.loadCategory(it, true) }
        }
    }

    /** Draws this list's category from the lobby's category states. */
    fun showUiState(states: Any?) {
        // states is expected to be a map keyed by category model. A missing entry, or any state
        // other than Loaded, returns early and leaves the current list on screen.
        val state = (states as? Map<*, *>)?.get(category) as? CategoryPrizesState.Loaded ?: return
        adapter?.submitList(state.items)
    }

    // The banner carousel, when present, is the first item of the list.
    fun getFirstViewHolder(): BannerCarousel? {
        // Returns null when position 0 is not laid out or holds some other kind of holder.
        return binding?.recycler?.findViewHolderForAdapterPosition(DEFAULT_POSITION) as? BannerCarousel
    }

    /** The lobby moved to this list's category: it becomes the selected one and is loaded. */
    fun onCategorySelected(useDelay: Boolean) {
        category?.let { selected ->
            content.selectedCategoryId = selected.id
            content.loadCategory(selected, false)
        }
        // With useDelay false and no saved offset, the list jumps to the top; with useDelay true,
        // it stays where it is.
        restoreScrollPosition(!useDelay)
    }

    // Applies the offset saved in onPause once, then resets it to zero.
    fun restoreScrollPosition(shouldScrollToZero: Boolean) {
        val categoryId = content.run { category?.id.orEmpty() }
        val scrollOffsets = content.scrollOffsets
        val savedOffset = scrollOffsets[categoryId]
        // For example, a saved offset of 480 is reset to 0 in the map and then applied once the
        // adapter is ready as scrollBy(0, 480). A second call finds 0 and scrolls to position 0
        // only if shouldScrollToZero is true.
        scrollOffsets[categoryId] = 0
        val scrollOffset = savedOffset ?: 0
        binding?.let { b ->
            if (scrollOffset == 0) {
                if (shouldScrollToZero) b.recycler.scrollToPosition(0)
            }
            else PagingRecyclerUtils.runWhenAdapterReady(b.recycler) { b.recycler.scrollBy(0, scrollOffset) }
        }
    }

    fun updateLockVisibility(viewBinding: PrizeListBinding2) {
        category?.let {
            // For the wishlist category, a subscription to the wishlist prizes is also added to
            // content's disposables.
            if (it.knownLocalAlias == MachineCategoryAlias.WISHLIST) {
                this.content.run { a1_2.addDisposable(wishlistInteractor.observePrizes().toObservable().subscribeObservableDefault(), disposables) }
            }
            // The lock shows only for EXCLUSIVE or UPCOMING categories, and only when the user is
            // unverified and isInAbTest holds; otherwise it is GONE. With a null category the
            // visibility is left unchanged.
            val isLocked = it.knownLocalAlias in listOf(MachineCategoryAlias.EXCLUSIVE, MachineCategoryAlias.UPCOMING) &&
                    content.run { !isUserVerified() && isInAbTest(userStore) }
            viewBinding.categoryNorbevexClubLock.visibility = if (isLocked) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Adapter position where getFirstViewHolder looks for the banner carousel.
         */
        const val DEFAULT_POSITION = 0

        /** The list of one category; the lobby's pager makes one for each page. */
        fun newInstance(category: LobbyCategoryModel) = NewMachineListFragment().apply {
            // The key must match the one onResume reads, or the list gets no category.
            arguments = android.os.Bundle().apply { putParcelable("EXTRA_PRIZE_CATEGORY", category) }
        }
        /**
         * Length of each fade of the video-unavailable text; the fade-out is scheduled
         * VIDEO_NOT_AVAILABLE_SHOWN_MS after the fade-in starts.
         */
        const val VIDEO_NOT_AVAILABLE_FADE_MS = 300L
        const val VIDEO_NOT_AVAILABLE_SHOWN_MS = 2000L
    }
}
