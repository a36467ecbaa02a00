package ui.dialog.prize

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.e0_2
import com.google.android.exoplayer2.f0_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.r_2
import com.google.android.exoplayer2.s_2
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.w_2
import fl.l_2
import java.lang.ref.WeakReference
import jl.o_2
import media.createMedia
import vk.c_2

/**
 * Plays the bundled "won_bg.mp4" as a looping background; holds the view weakly so the player does
 * not keep it alive.
 */
class AlveVikVideoPlayer(private val playerViewRef: WeakReference<PlayerView>) {
    private val playerListener: Player.Listener = object : Player.Listener {
        override fun v() {}

        override fun M(state: Boolean) {}

        override fun d(cues: c_2) {}

        override fun a(cues: o_2) {}

        override fun i(state: Boolean) {}

        override fun d0(state: Int) {}

        override fun Z(state: Boolean) {}

        override fun H(state: Int) {}

        override fun t(state: Int) {}

        override fun D(state: Boolean) {}

        override fun V(value: Int, sizeDefault: Int) {}

        override fun g(metadata: Metadata) {}

        override fun O(events: Player.b_2) {}

        override fun G(timeline: e0_2, reason: Int) {}

        override fun J(reason: Int, oldPosition: Player.d_2, newPosition: Player.d_2) {}

        override fun W(metadata: w_2) {}

        override fun F(commands: Player.a_2) {}

        override fun S(state: Int, playWhenReady: Boolean) {}

        override fun X(e: ExoPlaybackException) {}

        override fun A(state: Int) {}

        override fun i0(error: ExoPlaybackException) {}

        override fun a0(state: Int, playWhenReady: Boolean) {}

        override fun h0(state: Int, playWhenReady: Boolean) {}

        override fun o0(state: Boolean) {}

        override fun b0(volume: Float) {}

        override fun L(parameters: s_2) {}

        override fun I(cause: com.google.android.exoplayer2.i_2) {}

        override fun Y(playbackParameters: f0_2) {}

        override fun f0(trackGroups: r_2, reason: Int) {}

        override fun k(trackGroups: List<*>) {}

        override fun j0(mediaItemData: l_2) {}

        // Only this callback does anything; every other listener method is empty.
        override fun h() {
            playerViewRef.get()?.player?.n(true)
        }
    }

    init {
        playerViewRef.get()?.apply {
            // Resize mode 3 is set before the player is attached.
            resizeMode = 3

            val exoPlayer = com.google.android.exoplayer2.j_2.b_2(context)
                .a()

            player = exoPlayer.apply {
                // The listener is added before media is set and prepared, so no early callback is
                // missed.
                l.a(this@AlveVikVideoPlayer.playerListener)
                // Repeat mode 2 is set before playback begins.
                O(2)

                val videoUrl = "asset:///won_bg.mp4"
                val mediaItem = createMedia("", videoUrl)
                n0(mediaItem)

                e()
            }
        }
    }

    /**
     * Removes the listener before releasing so no callback comes from a released player; calling
     * again after the reference is cleared does nothing.
     */
    fun release() {
        playerViewRef.get()?.player?.let { player ->
            (player as? com.google.android.exoplayer2.j_2)?.let { exoPlayer ->
                exoPlayer.i(this@AlveVikVideoPlayer.playerListener)
                // Only a player of the created type is released; any other player set on the view
                // is left as is.
                exoPlayer.release()
            }
        }
        playerViewRef.clear()
    }
}
