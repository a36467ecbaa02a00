/*
 * Shows collections one page at a time in a pager that ignores its own swipe input. Pages change
 * only through the arrow buttons and a gesture detector, whose swipe callbacks call the same
 * wrap-around helpers. Every page change goes through scrollToPosition, which jumps without
 * animation and stores the shown collection's id in pendingCollectionId. View model LiveData
 * refreshes either the current page or the whole adapter, and the loading state toggles the
 * arrows. Views, the adapter and the back-button click subscription are built in onViewCreated and
 * released in onDestroyView.
 */
package com.synorio.norbevex.ui.collection.cabinet

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import animation.fadeIn
import animation.pulse
import base.BaseGameFragment
import cabinet.CabinetGestureHandler
import cabinet.CollectionPagerAdapter
import com.synorio.norbevex.model.api.collections.CollectionModel
import databinding.CollectionCabinetBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import livedata.observer
import navigation.Navigator
import repository.CollectionRepository
import rxview.clicks
import scope.DisposableHost
import viewmodel.CollectionViewModel

class CollectionCabinetFragment : BaseGameFragment<CollectionViewModel, CollectionCabinetBinding>(true) {

    override val disposables: DisposableHost = DisposableHost.Scoped

    private var navigator: Navigator? = null
    override var binding: CollectionCabinetBinding? = null
    private var pagerAdapter: CollectionPagerAdapter? = null
    /**
     * Holds the click subscriptions for the current view only, and is cleared in onDestroyView so
     * a recreated view does not keep the old button's stream alive.
     */
    private val viewDisposables = CompositeDisposable()

    /**
     * Turns raw touch events from the pager and the gesture overlay into next or previous page
     * moves; binding is read at swipe time, so a swipe after the view is gone does nothing.
     */
    private val gestureDetector = GestureDetector(
        context,
        CabinetGestureHandler(
            object : CabinetGestureHandler.CabinetSwipeListener {
                override fun onSwipeNext() {
                    binding?.showNextPage()
                }

                override fun onSwipePrevious() {
                    binding?.showPreviousPage()
                }
            },
        ),
    )

    /**
     * Plays the back button's pulse and fade together; it is filled in onViewCreated and handed to
     * the click stream.
     */
    private val backgroundAnimator: AnimatorSet = AnimatorSet()

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            backgroundAnimator.playTogether(
                binding.collectionCabinetBackToHubButton.pulse(0.9f, 0.9f, 150L),
                binding.collectionCabinetBackToHubButton.fadeIn(1.0f, 1.0f, 150L, 150L),
            )

            binding.collectionCabinetBackToHubButton.apply {
                // Clicks are tied to the pulse and fade animator, and the subscription lives in
                // a composite disposable cleared with the view.
                clicks(backgroundAnimator)
                    .subscribe { backToHub() }
                    .addTo(viewDisposables)
            }

            binding.collectionCabinetArrowNext.setOnClickListener {
                this.binding?.showNextPage()
            }

            binding.collectionCabinetArrowPrevious.setOnClickListener {
                binding.showPreviousPage()
            }

            pagerAdapter = CollectionPagerAdapter(
                requireContext(),
                viewModel.allCollections,
            ) { position ->
                binding.scrollToPosition(position)
            }

            binding.collectionCabinetViewPager.apply {
                adapter = pagerAdapter
                offscreenPageLimit = 2
                // Built-in swiping is off so every page change comes from the gesture detector or
                // the arrows, which wrap around and keep pendingCollectionId in step.
                isUserInputEnabled = false
                // The detector's return value is passed back, so the touch counts as consumed only
                // when the detector reports that it handled it.
                setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
            }

            // Opens at the page given in the fragment arguments; a missing key yields -1, which
            // scrollToPosition ignores, so the pager keeps its current page.
            binding.scrollToPosition(collectionPosition)

            binding.collectionCabinetGestureView.apply {
                // The overlay is visible only while the current collection's tier is unavailable;
                // this is checked once here, against the page shown at view creation.
                visibility = if (!CollectionRepository.isTierAvailable(
                        viewModel.getCollectionAt(binding.collectionCabinetViewPager.currentItem).availableFromTier,
                    )
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
            }
        }

        viewModel.collectionLiveData.observe(
            viewLifecycleOwner,
            observer { collection: CollectionModel ->
                val binding = binding ?: return@observer
                // Redraws only the page on screen, and only when the updated collection is the one
                // it shows; updates for other collections are ignored here.
                if (collection.collectionId == binding.currentCollectionId) {
                    pagerAdapter?.notifyItemChanged(binding.collectionCabinetViewPager.currentItem)
                }
            },
        )
        // The payload is not inspected, so any repository change redraws every page.
        CollectionRepository.liveData.observe(
            viewLifecycleOwner,
            observer { _: Any? ->
                pagerAdapter?.notifyDataSetChanged()
            },
        )

        viewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            observer { isLoading: Boolean ->
                binding?.let {
                    it.collectionCabinetArrowNext.isEnabled = !isLoading
                    it.collectionCabinetArrowPrevious.isEnabled = !isLoading
                }
            },
        )
    }

    override fun onDestroyView() {
        binding?.let {
            // Detaching the adapter before dropping the reference lets the pager release its page
            // views with this view, and the click subscriptions are cleared before the base class
            // tears down.
            it.collectionCabinetViewPager.adapter = null
            pagerAdapter = null
        }
        viewDisposables.clear()
        super.onDestroyView()
    }

    private val CollectionCabinetBinding.currentCollectionId: String
        get() = viewModel.getCollectionAt(collectionCabinetViewPager.currentItem).collectionId

    /**
     * A null position means re-show the remembered collection: the view model maps its id back to
     * a position and the call repeats with that number. Negative positions are ignored. After each
     * jump the shown collection's id is stored, so a later null call returns to it.
     */
    private fun CollectionCabinetBinding.scrollToPosition(position: Int?) {
        if (position == null && pendingCollectionId != null) {
            scrollToPosition((viewModel.collectionPositionPair(pendingCollectionId as String)))
        } else if (position != null && position >= 0) {
            collectionCabinetViewPager.setCurrentItem(position, false)
            pendingCollectionId = (currentCollectionId)
        }
    }

    private var pendingCollectionId: String? = null
    /**
     * Read from the arguments on each access; it is null when the fragment has no arguments.
     */
    private val collectionPosition: Int?
        get() = arguments?.getInt("COLLECTION_POSITION_EXTRA", NO_POSITION)

    private fun backToHub() {
        // Clicks that arrive while the fragment is not resumed are dropped.
        if (!isResumed) {
            return
        }
        navigator?.comeBackToHubFromCabinet()
    }

    private fun CollectionCabinetBinding.showNextPage() {
        val adapter = pagerAdapter ?: return
        val current = collectionCabinetViewPager.currentItem
        val next = current + 1

        // Wraps to the first page after the end: with 5 items and current item 4, next is 5, which
        // is not below itemCount, so the pager goes to 0.
        val newPosition = if (next >= adapter.itemCount) {
            0
        } else {
            next
        }

        scrollToPosition(newPosition)
    }

    private fun CollectionCabinetBinding.showPreviousPage() {
        val adapter = pagerAdapter ?: return
        val current = collectionCabinetViewPager.currentItem
        val previous = current - 1

        // Wraps to the last page before the start: with 5 items and current item 0, previous is
        // -1, so the pager goes to 4. An empty adapter gives -1 here, which scrollToPosition
        // ignores.
        val newPosition = if (previous < 0) {
            adapter.itemCount - 1
        } else {
            previous
        }

        scrollToPosition(newPosition)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is stored before the root is returned so that onViewCreated can reach the
        // views.
        return CollectionCabinetBinding.inflate(inflater, container, false).apply { binding = this }.root
    }

    companion object {
        private const val NO_POSITION = -1
    }
}
