package util;

import dagger.hilt.internal.Preconditions;

/** The state check of the Hilt-style dialog bases. */
public final class ResultKt {

    private ResultKt() {
    }

    /** Throws IllegalStateException with the message when the condition does not hold. */
    public static void checkState(boolean condition, String message) {
        Preconditions.checkState(condition, message);
    }
}
