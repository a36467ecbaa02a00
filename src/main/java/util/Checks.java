package util;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

/** The state checks of the Hilt-style fragment bases. */
public final class Checks {

    private Checks() {
    }

    /** Throws IllegalStateException with the message when the condition does not hold. */
    public static void checkState(boolean condition, String message) {
        Preconditions.checkState(condition, message);
    }

    /** Whether the fragment's getContext() fix is on for this context's application. */
    public static boolean check(Context context) {
        return !FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
