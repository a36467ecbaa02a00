package media.drm;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

/**
 * Checks for {@link DeniedByServerException} and {@link NotProvisionedException}.
 */
public final class DrmExceptionPredicates {

    /**
     * Returns true if the given {@link Throwable} is {@link DeniedByServerException}.
     * @param t a {@link Throwable}
     * @return true if the given {@link Throwable} is {@link DeniedByServerException}
     */
    public static boolean isDeniedByServer(Throwable t) {
        // instanceof gives false for null, so a null Throwable never matches; subclasses of
        // DeniedByServerException do match.
        return t instanceof DeniedByServerException;
    }

    /**
     * Returns true if the given {@link Throwable} is {@link NotProvisionedException}.
     * @param t a {@link Throwable}
     * @return true if the given {@link Throwable} is {@link NotProvisionedException}
     */
    public static boolean isNotProvisioned(Throwable t) {
        // Same rules here: null gives false, and subclasses also count.
        return t instanceof NotProvisionedException;
    }
}
