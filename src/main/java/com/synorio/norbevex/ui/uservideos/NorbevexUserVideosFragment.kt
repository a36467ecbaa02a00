/*
 * Shows the user's videos in a three-column paged grid, with a full-screen progress indicator, an
 * empty-state placeholder and snackbar messages. onCreateView inflates the layout and builds the
 * binding by hand. onViewCreated connects the grid to UserVideosAdapter and the view model's page
 * listener, then collects the list, loading flag and message events before requesting the first
 * page. Taps on items come back through actionHandler as VideoAction values, which copy a link,
 * open the video screen or report the video. binding and adapter exist only between onCreateView
 * and onDestroyView, so later code reaches them null-safely.
 */
package com.synorio.norbevex.ui.uservideos

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.FullScreenProgress
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.model.local.NorbevexUserVideoModel
import com.synorio.norbevex.model.local.VideoScreenState
import com.synorio.norbevex.util.recycler.PagingRecycler
import databinding.NorbevexUserVideosBinding
import app.glide.ImageLoader
import kotlinx.coroutines.launch
import app.machine.state.MachineState
import app.debug.fragment.navigateSafely as navigate
import app.norbevex.StringResources
import ui.uservideos.binding.NorbevexUserVideosToVideoAction
import ui.uservideos.binding.UserVideosAdapter
import ui.uservideos.binding.UserVideosFragmentBase
import ui.uservideos.binding.VideoSpanSizeLookup
import app.ui.util.showSnackbar

class NorbevexUserVideosFragment : UserVideosFragmentBase<NorbevexUserVideosBinding, UserVideosViewModel>() {
    /**
     * Set in onCreateView and cleared in unbindViews, so it is null outside the view's lifetime.
     */
    var binding: NorbevexUserVideosBinding? = null

    /**
     * Created in onViewCreated and dropped in onDestroyView, so each new view gets a fresh
     * adapter.
     */
    var adapter: UserVideosAdapter? = null

    /**
     * Scoped to the fragment, so it survives view re-creation, but onViewCreated still reloads
     * from the first page.
     */
    override val viewModel: UserVideosViewModel by viewModels()

    override fun getPresenter(): MachineState = MachineState.Store(false)

    override fun unbindViews() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, as Fragment.onCreateView requires; the cast
        // throws ClassCastException if the layout root is not a FrameLayout.
        val root = inflater.inflate(
            R.layout.fragment_norbevex_user_videos,
            container,
            false
        ) as FrameLayout
        val view = root
        // Required views are checked in this order, and the first missing one throws a
        // NullPointerException naming its resource ID.
        val progressUserVideos: FullScreenProgress? =
            view.findViewById(R.id.progressUserVideos)
        if (progressUserVideos != null) {
            val recycler: PagingRecycler? = view.findViewById(R.id.recycler)
            if (recycler != null) {
                val userVideosEmptyDescription: AppCompatTextView? =
                    view.findViewById(R.id.user_videos_empty_description)
                if (userVideosEmptyDescription != null) {
                    val userVideosEmptyImage: ImageView? =
                        view.findViewById(R.id.user_videos_empty_image)
                    if (userVideosEmptyImage != null) {
                        val userVideosEmptyRoot: LinearLayout? =
                            view.findViewById(R.id.user_videos_empty_root)
                        if (userVideosEmptyRoot != null) {
                            val userVideosTitle: OutlineTextView? =
                                view.findViewById(R.id.user_videos_title)
                            if (userVideosTitle != null) {
                                // root fills both of the first two constructor slots, and
                                // binding.rootContainer, used for snackbars, comes from this
                                // object.
                                val binding = NorbevexUserVideosBinding(
                                    root,
                                    root,
                                    progressUserVideos,
                                    recycler,
                                    userVideosEmptyDescription,
                                    userVideosEmptyImage,
                                    userVideosEmptyRoot,
                                    userVideosTitle
                                )
                                this.binding = binding
                                return root
                            } else {
                                val missingId = view.resources.getResourceName(R.id.user_videos_title)
                                throw NullPointerException("Missing required view with ID: $missingId")
                            }
                        } else {
                            val missingId =
                                view.resources.getResourceName(R.id.user_videos_empty_root)
                            throw NullPointerException("Missing required view with ID: $missingId")
                        }
                    } else {
                        val missingId =
                            view.resources.getResourceName(R.id.user_videos_empty_image)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    }
                } else {
                    val missingId =
                        view.resources.getResourceName(R.id.user_videos_empty_description)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
            } else {
                val missingId = view.resources.getResourceName(R.id.recycler)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        } else {
            val missingId = view.resources.getResourceName(R.id.progressUserVideos)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }

    override fun onDestroyView() {
        // The adapter is detached from the recycler and dropped before the base teardown, so none
        // is left tied to the destroyed view.
        binding?.let { binding ->
            binding.recycler.adapter = null
            adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        clearStateObserver()

        binding?.let { binding ->
            adapter = UserVideosAdapter(requireContext(), actionHandler)
            binding.recycler.apply {
                // VideoSpanSizeLookup decides how many of the three spans each item takes.
                layoutManager = GridLayoutManager(requireContext(), 3).apply {
                    spanSizeLookup = VideoSpanSizeLookup(this@NorbevexUserVideosFragment)
                }
                adapter = this@NorbevexUserVideosFragment.adapter
                // Reaching the next page calls viewModel.loadVideos(false) through this listener.
                setOnPageListener(viewModel.loadMoreListener)
            }
            binding.userVideosTitle.text = StringResources.getStringByKey("video_title")
            binding.userVideosEmptyDescription.text = StringResources.getStringByKey("basket_go_to_gallery")
            ImageLoader.loadCircleResource(R.drawable.norbevex_loader, binding.userVideosEmptyImage)
        }
        // This collects in the view lifecycle's scope, so it ends when the view is destroyed.
        // adapter and binding are still accessed null-safely.
        viewLifecycleOwner.lifecycleScope.launch {
            // As a StateFlow, videosState first delivers its current list, and loadVideos(true)
            // resets it to empty, so the placeholder shows until the first page arrives.
            viewModel.videosState.collect { videos ->
                adapter?.submitList(videos)
                binding?.userVideosEmptyRoot?.isVisible = videos.isEmpty()
            }
        }
        // A null value also hides the progress, and only first-page loads and report requests post
        // true.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding?.progressUserVideos?.isVisible = isLoading == true
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // events has no replay, so a message emitted while no view collects is not shown
            // later.
            viewModel.events.collect { message ->
                binding?.rootContainer?.showSnackbar(message)
            }
        }
        // Runs on every view creation, which clears the list and fetches from the start.
        viewModel.loadVideos(isFirstLoad = true)
    }

    /**
     * Action Functions
     */

    private val actionHandler: (VideoAction) -> Unit = { action ->
        when (action) {
            is VideoAction.CopyVideoUrl -> {
                val myClipboard =
                    requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clipboard text is the video URL, a blank line, then video_user_id formatted
                // with the current userId, and the clip label is the video_url string.
                val url =
                    action.videoListItemModel.url + "\n\n${
                        StringResources.getFormattedString(
                            R.string.video_user_id,
                            viewModel.userId.get()
                        )
                    }"
                val clip =
                    ClipData.newPlainText(StringResources.getString(R.string.video_url), url)
                myClipboard.setPrimaryClip(clip)
                binding?.let { safeBinding ->
                    safeBinding.rootContainer?.let { root ->
                        root.showSnackbar(StringResources.getString(R.string.video_url_copied))
                    }
                }
            }
            is VideoAction.OpenVideo -> {
                // Items with an empty URL open nothing.
                if (action.videoListItemModel.url.isNotEmpty()) {
                    // Combines the item's url, timestamp and fileId with the current user's
                    // avatar, name and userId, and passes status == 1 to CopyUrl as a Boolean.
                    val norbevexUserVideoModel = NorbevexUserVideoModel(
                        url = action.videoListItemModel.url,
                        avatar = viewModel.userModelPrefs.avatar.value,
                        userName = viewModel.userName.value,
                        winTimestamp = action.videoListItemModel.timestamp,
                        videoScreenState = VideoScreenState.CopyUrl(action.videoListItemModel.status == 1),
                        userId = viewModel.userId.get(),
                        gameSessionId = action.videoListItemModel.fileId
                    )

                    navigate(NorbevexUserVideosToVideoAction(norbevexUserVideoModel))
                }
            }
            is VideoAction.ReportVideo -> {
                // Its loading state and result come back through loadingLiveData and the view
                // model's response handler.
                with(viewModel) {
                    reportTikTokUrl(action.videoListItemModel)
                }
            }
        }
    }
}
