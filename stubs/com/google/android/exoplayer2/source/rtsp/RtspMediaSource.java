// Stand-in for ExoPlayer's RTSP source (com.google.android.exoplayer:exoplayer-rtsp:2.19.1), which the
// registry does not serve. It holds the item and the factory's settings as the app sets them; with no
// RTSP/RTP client here, preparing it gives no timeline and the player gets the source error that an
// unreachable stream gives.
package com.google.android.exoplayer2.source.rtsp;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

import javax.net.SocketFactory;

public final class RtspMediaSource extends BaseMediaSource {

    /** Settings for the sources it makes: a = timeout ms, b = user agent, c = socket factory,
     *  d = force RTP over TCP, e = debug logging. */
    public static final class Factory {
        public long a = 8000L;
        public String b = "ExoPlayerLib/2.19.1";
        public SocketFactory c = SocketFactory.getDefault();
        public boolean d;
        public boolean e;
    }

    private final Object mediaItem;
    private final Object rtpDataChannelFactory;
    private final String userAgent;
    private final SocketFactory socketFactory;
    private final boolean debugLoggingEnabled;
    private IOException sourceError;

    public RtspMediaSource(Object mediaItem, Object rtpDataChannelFactory, String userAgent,
                           SocketFactory socketFactory, boolean debugLoggingEnabled) {
        this.mediaItem = mediaItem;
        this.rtpDataChannelFactory = rtpDataChannelFactory;
        this.userAgent = userAgent;
        this.socketFactory = socketFactory;
        this.debugLoggingEnabled = debugLoggingEnabled;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem instanceof MediaItem ? (MediaItem) mediaItem : MediaItem.EMPTY;
    }

    @Override
    protected void prepareSourceInternal(TransferListener mediaTransferListener) {
        sourceError = new IOException("RTSP stream unavailable: no RTSP client in this build (" + mediaItem + ")");
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (sourceError != null) {
            throw sourceError;
        }
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        throw new IllegalStateException("No timeline was published, so no period can be created");
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
    }

    @Override
    protected void releaseSourceInternal() {
        sourceError = null;
    }
}
