package checks;

import android.content.Context;

/**
 * Checks the generated fragment bases make on the context they are attached to.
 */
public final class ContextChecks {

    private ContextChecks() {
    }

    /**
     * Whether the fix that makes an injected fragment's getContext() return null once it is
     * removed is turned off. The app's component binds no switch for it, so the fix stays on and
     * this is false for every context.
     */
    public static boolean check(Context context) {
        return false;
    }

    /** Marks the activity injectors of the app's component. */
    public interface ActivityCheck {
    }
}
