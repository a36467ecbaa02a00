/*
 * Builds and starts an ExoPlayer for an RTSP stream in the given view and, as its listener, turns
 * playback events into StreamListener calls. The constructor stores the URL without user info in
 * GameSessionManager, sets buffering and scaling from the screen's aspect ratio, and starts a
 * startup timeout. It then posts LatencyCopyTask, which reads latencyState, surfaceView and
 * copyThread from this object on each frame. The timeout ends on READY or on the first frame.
 * Falling behind the live window re-prepares the player, and other errors report code 0.
 */
package app.latency

import android.net.Uri
import android.os.CountDownTimer
import android.os.HandlerThread
import android.view.SurfaceView
import app.stream.GameSessionManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource
import com.google.android.exoplayer2.source.rtsp.RtspMessageUtil
import com.google.android.exoplayer2.source.rtsp.TransferRtpDataChannelFactory
import com.google.android.exoplayer2.source.rtsp.UdpDataSourceRtpDataChannelFactory
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultAllocator
import java.util.Objects

/**
 * Plays an RTSP stream in a player view and reports stream events to the listener.
 */
class OverlayBinding(
  view: StyledPlayerView,
  streamModel: StreamModel,
  val videoListener: StreamListener
) : Player.Listener {
  /**
   * Shared with LatencyCopyTask and BrightnessSampler, which read and clear its pending flag.
   */
  val latencyState = LatencyState()
  /**
   * PixelCopy source; stays null when the view's video surface is not a SurfaceView, and then no
   * copies happen.
   */
  var surfaceView: SurfaceView? = null
  var player: ExoPlayer? = null

  var timer: CountDownTimer? = null

  /**
   * Created and quit by LatencyCopyTask, depending on latencyState.pending.
   */
  var copyThread: HandlerThread? = null


  init {
    videoListener.onStarted()
    // Destructures by component order: url, isUdp, isFront.
    val(streamUrl, isUdp, isFront) = streamModel
    GameSessionManager.apply {
      currentUrl = RtspMessageUtil.removeUserInfo(Uri.parse(streamUrl)).toString()
      isFrontCamera = isFront
    }
    val context = view.context
    val player = ExoPlayer.Builder(context).apply {
      val display = view.resources.displayMetrics
      // Ratio above 2 picks mode 1; for example 2400x1080 gives 2.22, while 1920x1080 gives 1.78
      // and picks 2.
      setVideoScalingMode(if (display.heightPixels.toFloat() / display.widthPixels > 2f) {
        1
      } else {
        2
      })
      // Holds 10 s of media and begins or resumes playback after only 100 ms is buffered.
      val loadControl = DefaultLoadControl.Builder()
        .setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
        .setBufferDurationsMs(10000, 10000, 100, 100)
        .setPrioritizeTimeOverSizeThresholds(true)
        .build()
      setLoadControl(loadControl)
    }.build().apply {
      val playerListener = this@OverlayBinding
      addListener(playerListener)
      surfaceView = view.videoSurfaceView as? SurfaceView

      // Starts muted.
      volume = 0f.coerceIn(0f, 1f)

      // This is the MediaSource representing the media to be played.
      val factory = com.google.android.exoplayer2.source.rtsp.RtspMediaSource.Factory().apply {
        d = !isUdp
        e = true
      }
      val finalUri = MediaItem.Builder().run {
        setUri(Uri.parse(streamUrl))
        build()
      }
      // Throws NullPointerException before any source is built if the item has no local
      // configuration.
      Objects.requireNonNull(finalUri.localConfiguration)
      // With isUdp false this selects TransferRtpDataChannelFactory; with true it selects
      // UdpDataSourceRtpDataChannelFactory.
      val channelFactory: Any = if (factory.d) {
        TransferRtpDataChannelFactory(factory.a)
      } else {
        UdpDataSourceRtpDataChannelFactory(factory.a)
      }

      setMediaSource(RtspMediaSource(finalUri, channelFactory, factory.b, factory.c, factory.e))
      prepare()
      play()
      // Unless cancelled by READY or the first frame, calls onTimeout after 7 s with 1 for UDP or
      // 2 otherwise.
      timer = StreamTimeoutTimer(videoListener, isUdp).start()
    }

    view.apply {
      setResizeMode(3)
      val display = resources.displayMetrics
      scaleX = if (display.heightPixels.toFloat() / display.widthPixels > 2f) {
        1.9f
      } else {
        1.00f
      }
      setPlayer(player)
      this@OverlayBinding.player = player
      // Starts a per-frame loop: each run posts a new task, and copies happen only while pending.
      postOnAnimation(LatencyCopyTask(view, this@OverlayBinding, view))
    }
  }

  override fun onPlaybackStateChanged(state: Int) {
    // The ready state cancels the startup timeout.
    if (state == Player.STATE_READY) {
      timer?.cancel()
    }
  }

  override fun onPlayerError(error: PlaybackException) {
    // Non-null only for an ExoPlaybackException of TYPE_SOURCE.
    val sourceError = (error as? ExoPlaybackException)?.takeIf { it.type == TYPE_SOURCE }
    when {
      // Behind the live window: seek to the default position and prepare again
      sourceError != null
          && generateSequence<Throwable>(sourceError.sourceException) { it.cause }.any { it is BehindLiveWindowException } -> {
        player?.apply {
          seekTo(currentMediaItemIndex, TIME_UNSET)
          prepare()
        }
      }
      // Report any other error, except a source error caused by ArrayIndexOutOfBoundsException
      else -> {
        // Checks only the direct cause, so code 0 differs from the timer's 1 and 2.
        if (sourceError == null || error.cause !is ArrayIndexOutOfBoundsException) {
          videoListener.onTimeout(0)
        }
      }
    }
  }

  override fun onRenderedFirstFrame() {
    timer?.cancel()
    // The first frame ends startup and pairs with the onStarted call in init.
    videoListener.onStopped()
  }

  companion object {
    private const val TYPE_SOURCE = 0
    private const val TIME_UNSET = -9223372036854775807L
  }
}
