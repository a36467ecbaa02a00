// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does not serve:
// a generic OAuth credential (provider, ID token, access token), parcelable.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzzq;

public class zze extends AuthCredential implements Parcelable {
    public static final Parcelable.Creator<zze> CREATOR = new Parcelable.Creator<zze>() {
        @Override
        public zze createFromParcel(Parcel in) {
            return new zze(in.readString(), in.readString(), in.readString());
        }

        @Override
        public zze[] newArray(int size) {
            return new zze[size];
        }
    };

    private final String provider;
    private final String idToken;
    private final String accessToken;

    public zze(String provider, String idToken, String accessToken) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @Override
    public String getProvider() {
        return provider;
    }

    @Override
    public String getSignInMethod() {
        return provider;
    }

    public static zzzq zzd(zze credential, String tenantId) {
        return new zzzq(credential.provider, credential.idToken != null ? credential.idToken : credential.accessToken, tenantId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(provider);
        out.writeString(idToken);
        out.writeString(accessToken);
    }
}
