// Stand-in for ExoPlayer's RTP-over-UDP channel factory (exoplayer-rtsp 2.19.1, not served): it keeps
// the timeout it was made with; the RtspMediaSource stand-in opens no channel.
package com.google.android.exoplayer2.source.rtsp;

public final class UdpDataSourceRtpDataChannelFactory {
    public final long timeoutMs;

    public UdpDataSourceRtpDataChannelFactory(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
