/*
 * Turns each asset module call into a binder transaction. It obtains a parcel, writes the string
 * first, then each bundle through ParcelUtils in argument order, then the callback as a strong
 * binder. It sends the parcel with a fixed transaction code. The write order and the codes must
 * match what the service side reads, or the remote end parses the wrong fields.
 */
package playcore.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;

public final class AssetModuleServiceProxy extends InterfaceProxy implements AssetModuleServiceInterface {
    public AssetModuleServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }
    @Override
    public final void cancelDownload(String str, Bundle bundle, com.google.android.play.core.assetpacks.l_2 callback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        // Sending the callback as a strong binder gives the remote side a handle it can call back
        // on.
        obtainParcel.writeStrongBinder(callback);
        // Codes in use: 5 cancel, 6 remove, 7 start, 9 session states, 10 session state, 11 chunk
        // transferred, 14 request downloads. A new method needs an unused code.
        transact(5, obtainParcel);
    }
    @Override
    public final void getSessionState(String str, Bundle bundle, com.google.android.play.core.assetpacks.m_2 callback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        obtainParcel.writeStrongBinder(callback);
        transact(10, obtainParcel);
    }
    @Override
    public final void getSessionStates(String str, Bundle bundle, Bundle bundle2, com.google.android.play.core.assetpacks.j_2 callback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        // The two bundles go in argument order, so swapping them changes their meaning on the
        // receiving side.
        ParcelUtils.writeParcelable(obtainParcel, bundle2);
        obtainParcel.writeStrongBinder(callback);
        transact(9, obtainParcel);
    }
    @Override
    public final void notifyChunkTransferred(String str, Bundle bundle, Bundle bundle2, com.google.android.play.core.assetpacks.k_2 callback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        ParcelUtils.writeParcelable(obtainParcel, bundle2);
        obtainParcel.writeStrongBinder(callback);
        transact(11, obtainParcel);
    }
    @Override
    public final void removePack(String str, Bundle bundle, Bundle bundle2, com.google.android.play.core.assetpacks.j_2 callback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        ParcelUtils.writeParcelable(obtainParcel, bundle2);
        obtainParcel.writeStrongBinder(callback);
        transact(6, obtainParcel);
    }
    @Override
    public final void requestDownloads(String str, ArrayList arrayList, Bundle bundle, com.google.android.play.core.assetpacks.j_2 callback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        // writeTypedList writes the element count and then each element, so every entry must be
        // Parcelable; a null list is written as -1.
        obtainParcel.writeTypedList(arrayList);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        obtainParcel.writeStrongBinder(callback);
        transact(14, obtainParcel);
    }
    @Override
    public final void startDownload(String str, Bundle bundle, Bundle bundle2, com.google.android.play.core.assetpacks.n_2 callback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        ParcelUtils.writeParcelable(obtainParcel, bundle2);
        obtainParcel.writeStrongBinder(callback);
        transact(7, obtainParcel);
    }
}
