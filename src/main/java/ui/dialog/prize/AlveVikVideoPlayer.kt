/*
 * Wraps an ExoPlayer that loops a video from the app's assets inside a weakly held PlayerView. The
 * constructor builds, configures and prepares the player, but only while the view still exists.
 * The listener turns on playWhenReady once the first frame renders, and play starts playback
 * explicitly. release detaches the listener, frees the player and drops the view reference.
 */
package ui.dialog.prize

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import java.lang.ref.WeakReference
import media.createMedia

class AlveVikVideoPlayer(private val playerViewRef: WeakReference<PlayerView>) {
    private val playerListener: Player.Listener = object : Player.Listener {
        // Only this callback does anything; every other listener method keeps its default.
        override fun onRenderedFirstFrame() {
            playerViewRef.get()?.player?.playWhenReady = true
        }
    }

    init {
        playerViewRef.get()?.apply {
            resizeMode = 3

            val exoPlayer = ExoPlayer.Builder(context)
                .build()

            player = exoPlayer.apply {
                addListener(this@AlveVikVideoPlayer.playerListener)
                repeatMode = Player.REPEAT_MODE_ALL

                val videoUrl = "asset:///won_bg.mp4"
                val mediaItem = createMedia("", videoUrl)
                setMediaItem(mediaItem)

                prepare()
            }
        }
    }

    /** Starts playback of the prepared video. */
    fun play() {
        playerViewRef.get()?.player?.play()
    }

    fun release() {
        playerViewRef.get()?.player?.let { player ->
            (player as? ExoPlayer)?.let { exoPlayer ->
                exoPlayer.removeListener(this@AlveVikVideoPlayer.playerListener)
                exoPlayer.release()
            }
        }
        // Once the reference is cleared, every later play or release call finds no view and does
        // nothing.
        playerViewRef.clear()
    }
}
