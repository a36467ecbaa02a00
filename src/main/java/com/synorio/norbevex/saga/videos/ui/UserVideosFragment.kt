/*
 * Shows a two-column grid of videos with translated title and empty-state texts, connecting a view
 * model's paged loading and observable data to a recycler adapter. onViewCreated binds the view,
 * sets the texts, attaches the adapter, layout manager and page listener, then starts loading and
 * observes the videos and the empty state. onDestroyView detaches the adapter before clearing the
 * binding.
 */
package com.synorio.norbevex.saga.videos.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.synorio.norbevex.R
import d6.BaseFragment
import f5.Localizer as ActivityGuard
import toolbar.ToolbarType
import l6.UserVideosBinding
import l7.EmptyStateObserver
import l7.GridSpanSizeLookup
import com.synorio.norbevex.saga.videos.ui.UserVideosViewModel
import l7.VideoItemListener
import l7.VideosObserver
import ui.uservideos.binding.UserVideosAdapter

class UserVideosFragment :
    BaseFragment<UserVideosViewModel, UserVideosBinding>(R.layout.fragment_user_videos) {

    override val viewModel by viewModels<UserVideosViewModel>()
    /**
     * Backed by the private field, so the base class sees the same binding that onViewCreated sets
     * and onDestroyView clears.
     */
    override var binding: UserVideosBinding?
        get() = _binding
        set(value) {
            _binding = value
        }
    override val toolbarType: ToolbarType = ToolbarType.STORE_WITHOUT_CLICKS

    var adapter: UserVideosAdapter? = null
    private var _binding: UserVideosBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = UserVideosBinding.bind(view).apply {
            userVideosEmptyDescription.text = ActivityGuard.translate("basket_go_to_gallery")
            userVideosTitle.text = ActivityGuard.translate("video_title")
        }

        adapter = UserVideosAdapter(requireContext(), VideoItemListener(this), 1)
        binding?.userVideosRecycler?.apply {
            // GridSpanSizeLookup decides for each position how many of the two columns an item
            // spans.
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = GridSpanSizeLookup(this@UserVideosFragment)
            }
            // The qualified reference is needed because inside apply, a plain adapter would mean
            // the RecyclerView's own property.
            adapter = this@UserVideosFragment.adapter
            setOnPageListener(viewModel.pageListener)
        }

        viewModel.load(true)
        viewModel.videos.observeOn(this, VideosObserver(this))
        viewModel.isEmpty.observeOn(this, EmptyStateObserver(this))
    }

    override fun onDestroyView() {
        _binding?.apply {
            // The adapter is detached here, before the binding is dropped.
            userVideosRecycler.adapter = null
            adapter = null
        }
        super.onDestroyView()
        // Cleared after super, so the binding is still set while the base class's onDestroyView
        // runs.
        _binding = null
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
