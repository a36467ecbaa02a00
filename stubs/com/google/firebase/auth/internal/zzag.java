// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does not serve:
// a multi-factor session (ID token or pending credential, and the phone factors), parcelable.
package com.google.firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.PhoneMultiFactorInfo;

import java.util.ArrayList;
import java.util.List;

public class zzag implements Parcelable {
    public static final Parcelable.Creator<zzag> CREATOR = new Parcelable.Creator<zzag>() {
        @Override
        public zzag createFromParcel(Parcel in) {
            String idToken = in.readString();
            String pendingCredential = in.readString();
            ArrayList<PhoneMultiFactorInfo> factors = in.createTypedArrayList(PhoneMultiFactorInfo.CREATOR);
            return new zzag(idToken, pendingCredential, factors);
        }

        @Override
        public zzag[] newArray(int size) {
            return new zzag[size];
        }
    };

    private final String idToken;
    private final String pendingCredential;
    private final List<PhoneMultiFactorInfo> phoneFactors;

    public zzag(String idToken, String pendingCredential, List<PhoneMultiFactorInfo> phoneFactors) {
        this.idToken = idToken;
        this.pendingCredential = pendingCredential;
        this.phoneFactors = phoneFactors == null ? new ArrayList<>() : phoneFactors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(idToken);
        out.writeString(pendingCredential);
        out.writeTypedList(phoneFactors);
    }
}
