package media.drm;

import android.media.MediaDrm;

import com.google.android.exoplayer2.util.Util;

/** Helpers for {@link MediaDrm.MediaDrmStateException}. */
public final class MediaDrmStateExceptions {

    /**
     * Returns true if a given Throwable is a MediaDrmStateException.
     */
    public static boolean isMediaDrmStateException(Throwable t) {
        return t instanceof MediaDrm.MediaDrmStateException;
    }

    /**
     * t must be a MediaDrmStateException, so check isMediaDrmStateException first; other types
     * throw ClassCastException.
     */
    public static int getDiagnosticCode(Throwable t) {
        return Util.getErrorCodeForMediaDrmErrorCode(
                Util.getErrorCodeFromPlatformDiagnosticsInfo(((MediaDrm.MediaDrmStateException) t).getDiagnosticInfo()));
    }
}
