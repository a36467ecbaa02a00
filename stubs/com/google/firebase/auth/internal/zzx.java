// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does not serve:
// its user object (uid, anonymous flag, name, e-mail), parcelable.
package com.google.firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.FirebaseUser;

public class zzx extends FirebaseUser implements Parcelable {
    public static final Parcelable.Creator<zzx> CREATOR = new Parcelable.Creator<zzx>() {
        @Override
        public zzx createFromParcel(Parcel in) {
            return new zzx(in.readString(), in.readInt() != 0, in.readString(), in.readString());
        }

        @Override
        public zzx[] newArray(int size) {
            return new zzx[size];
        }
    };

    private final String uid;
    private final boolean anonymous;
    private final String displayName;
    private final String email;

    public zzx(String uid, boolean anonymous, String displayName, String email) {
        this.uid = uid;
        this.anonymous = anonymous;
        this.displayName = displayName;
        this.email = email;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public boolean isAnonymous() {
        return anonymous;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uid);
        out.writeInt(anonymous ? 1 : 0);
        out.writeString(displayName);
        out.writeString(email);
    }
}
