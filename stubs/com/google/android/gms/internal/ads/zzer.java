// Stand-in for an internal log helper of Google Mobile Ads (com.google.android.gms:play-services-ads),
// which the registry does not serve: zze(...) logs a message under a tag.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzer {
    private zzer() {
    }

    public static void zze(String tag, String message) {
        Log.i(tag, message);
    }
}
