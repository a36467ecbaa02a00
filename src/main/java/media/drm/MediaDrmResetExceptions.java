package media.drm;

import android.media.MediaDrmResetException;

/**
 * Helper for {@link MediaDrmResetException}.
 */
public final class MediaDrmResetExceptions {

    /**
     * Returns true if a given Throwable is a MediaDrmResetException.
     */
    public static boolean isMediaDrmReset(Throwable t) {
        // False for null; subclasses of MediaDrmResetException also return true.
        return t instanceof MediaDrmResetException;
    }
}
