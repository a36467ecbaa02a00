package app.latency

import android.net.Uri
import android.os.CountDownTimer
import android.os.HandlerThread
import android.view.SurfaceView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.e0_2
import com.google.android.exoplayer2.f0_2
import com.google.android.exoplayer2.i_2
import com.google.android.exoplayer2.j_2
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.s_2
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.w_2
import com.google.android.exoplayer2.x_2
import il.a0_2
import java.util.Objects
import jl.o_2
import sj.r_2

/**
 * Plays an RTSP stream in a player view and reports stream events to the listener.
 */
class OverlayBinding(
  view: StyledPlayerView,
  streamModel: StreamModel,
  val videoListener: StreamListener
) : x_2.c_2 {
  /**
   * Shared with the copy task and the sampler, which both read and clear its pending flag.
   */
  val latencyState = LatencyState()
  var surfaceView: SurfaceView? = null
  var player: k_2? = null

  var timer: CountDownTimer? = null

  var copyThread: HandlerThread? = null


  init {
    videoListener.onStarted()
    // Destructured by position: url, isUdp, isFront.
    val(streamUrl, isUdp, isFront) = streamModel
    sk.g_2.apply {
      d = com.google.android.exoplayer2.source.rtsp.g_2.d(Uri.parse(streamUrl)).toString()
      e = isFront
    }
    val context = view.context
    val player = j_2.b_2(context).apply {
      val display = view.resources.displayMetrics
      ah.n_2.q(!t)
      // Screens taller than twice their width choose 1, others choose 2; the same ratio test sets
      // the horizontal scale below.
      k = if (display.heightPixels.toFloat() / display.widthPixels > 2f) {
        1
      } else {
        2
      }
      // Validate the buffer durations before building the load control
      sj.b_2.i(100, 0, "bufferForPlaybackMs", "0")
      sj.b_2.i(100, 0, "bufferForPlaybackAfterRebufferMs", "0")
      sj.b_2.i(10000, 100, "minBufferMs", "bufferForPlaybackMs")
      sj.b_2.i(10000, 100, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
      sj.b_2.i(10000, 10000, "maxBufferMs", "minBufferMs")
      // A 10 s buffer with 100 ms needed to start or resume keeps playback close to live.
      val loadControl = sj.b_2(hl.k_2(), 10000, 10000, 100, 100, true)
      ah.n_2.q(!t)
      f = sj.d_2(loadControl, 0)
    }.a().apply {
      // This binding is registered as the player's listener, so the overrides below receive its
      // events.
      val playerListener = this@OverlayBinding
      l.a(playerListener)
      surfaceView = view.videoSurfaceView as? SurfaceView

      u0()
      // Volume is clamped to the range 0 to 1 and set to 0 here, so the stream plays muted.
      val volume = a0_2.g(0f, 0f, 1f)
      if (b0 != volume) {
        b0 = volume
        m0(1, 2, A.g * volume)
        l.e(22, r_2(volume))
      }

      // This is the MediaSource representing the media to be played.
      val factory = com.google.android.exoplayer2.source.rtsp.RtspMediaSource.Factory().apply {
        // Using TCP is the reverse of the UDP flag.
        d = !isUdp
        e = true
      }
      val finalUri = com.google.android.exoplayer2.r_2.a_2().run {
        b = Uri.parse(streamUrl)
        a()
      }
      Objects.requireNonNull(finalUri.d)
      // The channel factory follows the TCP choice made above.
      val channelFactory: com.google.android.exoplayer2.source.rtsp.a_2.a_3 = if (factory.d) {
        com.google.android.exoplayer2.source.rtsp.j_2(factory.a)
      } else {
        com.google.android.exoplayer2.source.rtsp.l_2(factory.a)
      }

      n0(RtspMediaSource(finalUri, channelFactory, factory.b, factory.c, factory.e))
      // Prepare and then start playback.
      e()
      f()
      // Started only after playback begins; the ready state or a stop cancels it before the 7 s
      // timeout.
      timer = StreamTimeoutTimer(videoListener, isUdp).start()
    }

    view.apply {
      setResizeMode(3)
      val display = resources.displayMetrics
      // Stretches the view 1.9x horizontally on screens taller than twice their width.
      scaleX = if (display.heightPixels.toFloat() / display.widthPixels > 2f) {
        1.9f
      } else {
        1.00f
      }
      setPlayer(player)
      this@OverlayBinding.player = player
      // Starts the per-frame latency copy loop.
      n0.x_2.a(this, LatencyCopyTask(view, this@OverlayBinding, view))
    }
  }

  override fun Z(flag: Boolean) {}

  override fun F(
    error: x_2.a_2
  ) {}

  override fun H(state: Int) {
    // State 4 cancels the startup timeout.
    if (state == 4) {
      timer?.cancel()
    }
  }

  override fun S(
    i: Int,
    playWhenReady: Boolean
  ) {}

  override fun Y(
    mediaItem: f0_2
  ) {}

  override fun k(
    list: List<*>
  ) {}

  override fun t(
    playbackSuppressionReason: Int
  ) {}

  override fun o0(
    enabled: Boolean
  ) {}

  override fun a0(
    networkType: Int,
    mayBeStuckBuffering: Boolean
  ) {}

  override fun d(
    cueGroup: vk.c_2
  ) {}

  override fun i0(
    e: ExoPlaybackException) {}

  override fun v() {}
  /**
   * A source error caused anywhere in its chain by falling behind the live window is recovered by
   * seeking to the live default position; all other errors are reported.
   */
  override fun X(error: ExoPlaybackException) {
    when {
      // Behind the live window: seek to the default position and prepare again
      error.e == TYPE_SOURCE
          && generateSequence(error.b()) { it.cause }.any { it is BehindLiveWindowException } -> {
        player?.apply {
          A(N(), TIME_UNSET)
          e()
        }
      }
      // Report any other error, except a source error caused by ArrayIndexOutOfBoundsException
      else -> {
        // Source errors caused directly by ArrayIndexOutOfBoundsException are ignored and produce
        // no timeout report.
        if (error.e != TYPE_SOURCE || error.cause !is ArrayIndexOutOfBoundsException) {
          videoListener.onTimeout(0)
        }
      }
    }
  }

  override fun M(isLoading: Boolean) {}

  override fun j0(trackGroups: fl.l_2) {}

  override fun I(error: i_2) {}

  override fun J(
    reason: Int,
    oldPosition: x_2.d_2,
    newPosition: x_2.d_2
  ) {}

  override fun D(
    playing: Boolean
  ) {}

  override fun b0(f: Float) {}

  override fun g(metadata: Metadata) {}

  override fun h0(
    int: Int,
    playWhenReady: Boolean
  ) {}

  override fun W(playbackParameters: w_2) {}

  override fun O(events: x_2.b_2) {}

  /**
   * Stopping cancels the timeout so no timeout report arrives after onStopped.
   */
  override fun h() {
    timer?.cancel()
    videoListener.onStopped()
  }

  override fun a(
    videoSize: o_2) {}

  override fun d0(
    repeatMode: Int
  ) {}

  override fun f0(timeline: com.google.android.exoplayer2.r_2, timelineChangeReason: Int) {

  }

  override fun V(
    newRepeatMode: Int,
    reason: Int
  ) {}

  override fun G(timeline: e0_2, reason: Int) {

  }

  override fun i(loading: Boolean) {}

  override fun L(mediaMetadata: s_2) {}

  override fun A(previousState: Int) {}

  companion object {
    private const val TYPE_SOURCE = 0
    /**
     * Sentinel for an unset time, equal to Long.MIN_VALUE + 1.
     */
    private const val TIME_UNSET = -9223372036854775807L
  }
}
