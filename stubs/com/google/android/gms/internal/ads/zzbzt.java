// Stand-in for an internal log helper of Google Mobile Ads (com.google.android.gms:play-services-ads),
// which the registry does not serve: zzh(...) logs an error with its cause.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzbzt {
    private zzbzt() {
    }

    public static void zzh(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
