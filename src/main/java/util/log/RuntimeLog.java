/*
 * Wrappers over android.util.Log that prefix each tag with "TRuntime." and log only when that tag
 * is loggable at the level used.
 */
package util.log;

import android.os.Build;
import android.util.Log;

public final class RuntimeLog {
    public static void debugLog(String TAG, String format, Object arg) {
        String _TAG = _TAG(TAG);
        if (Log.isLoggable(_TAG, Log.DEBUG)) {
            Log.d(_TAG, String.format(format, arg));
        }
    }

    public static void errorLog(String tag, String message, Exception exception) {
        String _tag = _TAG(tag);
        if (Log.isLoggable(_tag, Log.ERROR)) {
            Log.e(_tag, message, exception);
        }
    }

    public static String _TAG(String tag) {
        // For example, tag "NetworkScheduler" becomes "TRuntime.NetworkScheduler", which is 25
        // characters and is cut to its first 23 on older devices.
        String _TAG = "TRuntime.".concat(tag);
        // tags longer than 23 characters are rejected before API 26
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && _TAG.length() > 23) return _TAG.substring(0, 23);
        else return _TAG;
    }
}
