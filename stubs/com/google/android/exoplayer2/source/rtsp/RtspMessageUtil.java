// Stand-in for ExoPlayer's RTSP message helper (exoplayer-rtsp 2.19.1, not served): the one call the
// app makes, removing the user info (credentials) from an RTSP URI.
package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;

public final class RtspMessageUtil {
    private RtspMessageUtil() {}

    public static Uri removeUserInfo(Uri uri) {
        if (uri.getUserInfo() == null) {
            return uri;
        }
        String authority = uri.getAuthority();
        int at = authority.lastIndexOf('@');
        return uri.buildUpon().encodedAuthority(authority.substring(at + 1)).build();
    }
}
