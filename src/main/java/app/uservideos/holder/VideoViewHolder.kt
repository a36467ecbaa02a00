/*
 * Shows one row of the user video list. init wires the buttons once, and each bind supplies the
 * item and callback they act on. A button press reads currentItem at press time and sends a
 * copy-url or report action through onItemAction. onItemAction stays a no-op until the first bind.
 * bind sets the button texts and loads the snapshot image under a progress bar and overlay. It
 * also labels the row with the formatted timestamp.
 */
package app.uservideos.holder

import android.view.View
import app.norbevex.StringResources
import date.formatDate
import app.glide.ImageLoader
import app.controlpanel.ClickHandler
import app.ui.binding2.ProgressPanelBinding
import app.ui.list.BaseViewHolder
import videolist.VideoListState
import com.synorio.norbevex.ui.uservideos.VideoAction
import com.synorio.norbevex.ui.uservideos.model.UserVideoListItemModel

data class VideoViewHolder(
    val binding: ProgressPanelBinding,
) : BaseViewHolder<UserVideoListItemModel, VideoAction>(binding.root) {
    /**
     * Stays null until bind gets a VideoListItemState, and both button listeners ignore presses
     * while it is null.
     */
    var currentItem: VideoListState.VideoListItemState? = null
    var onItemAction: (VideoAction) -> Unit = NoOpVideoCallback

    init {
        binding.closeButton.setOnClickListener(ClickHandler(this, 21))
        binding.firstButton.setOnButtonPressedListener {
            val item = currentItem
            if (item != null) {
                onItemAction(VideoAction.CopyVideoUrl(item))
            }
        }
        binding.secondButton.setOnButtonPressedListener {
            val item = currentItem
            if (item != null) {
                onItemAction(VideoAction.ReportVideo(item))
            }
        }
    }

    override fun bind(
        item: UserVideoListItemModel,
        callback: (VideoAction) -> Unit,
    ) {
        // The item must be a VideoListState, otherwise this cast throws ClassCastException.
        val state = item as VideoListState
        // The callback is replaced on every bind, so the listeners set in init always call the
        // latest one.
        onItemAction = callback
        binding.firstButton.setButtonPressableText(StringResources.getString("video_preview_copy_button_title"))
        binding.secondButton.setButtonPressableText(StringResources.getString("user_video_list_item_report_button_text"))
        // For any other state, currentItem, the image and the label keep whatever an earlier bind
        // set.
        if (state is VideoListState.VideoListItemState) {
            currentItem = state
            val imageView = binding.videoImg
            val videoUrl =
                state.item.snapshot
            // The load result is passed to a callback that does nothing. Only the visibility
            // changes in onLoaded have an effect.
            val loadSuccess = NoOpBooleanCallback
            val progressBar = binding.videoImgProgressBar
            val overlay = binding.videoImgAlpha
            // The views are shown while loading and hidden once the load ends either way
            progressBar.visibility = View.VISIBLE
            overlay.visibility = View.VISIBLE
            ImageLoader.loadImage(
                view = imageView,
                model = videoUrl,
                onLoaded = { loaded ->
                    loadSuccess(loaded)
                    progressBar.visibility = View.GONE
                    overlay.visibility = View.GONE
                },
            )
            // The row is titled with the day the game was recorded.
            binding.label.text = state.timestamp.formatDate()
        }
    }

    private object NoOpVideoCallback : (VideoAction) -> Unit {
        override fun invoke(p0: VideoAction) = Unit
    }
}
