// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does not serve:
// a multi-factor resolver: the factors, the session, the app's name, the pending credential and user.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.zze;

import java.util.List;

public class zzae {
    private final List<PhoneMultiFactorInfo> hints;
    private final zzag session;
    private final String appName;
    private final zze credential;
    private final zzx user;

    public zzae(List<PhoneMultiFactorInfo> hints, zzag session, String appName, zze credential, zzx user) {
        this.hints = hints;
        this.session = session;
        this.appName = appName;
        this.credential = credential;
        this.user = user;
    }

    /** The pending credential of the resolver. */
    public static zze zza(zzae resolver) {
        return resolver.credential;
    }

    public List<PhoneMultiFactorInfo> getHints() {
        return hints;
    }
}
