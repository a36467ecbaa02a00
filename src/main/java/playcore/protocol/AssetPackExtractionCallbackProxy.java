/*
 * Forwards each extraction callback across the binder by writing its bundles through ParcelUtils
 * into a parcel. It sends the parcel with a fixed code: 2 for progress, 3 for start, 4 for
 * completion.
 */
package playcore.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class AssetPackExtractionCallbackProxy extends InterfaceProxy implements AssetPackExtractionCallbackInterface {
    public AssetPackExtractionCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
    }
    @Override
    public final void onComplete(Bundle bundle) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        transact(4, obtainParcel);
    }
    @Override
    public final void onProgress(Bundle bundle, Bundle bundle2) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        // The bundles are written in argument order, and the receiving side must read them in the
        // same order.
        ParcelUtils.writeParcelable(obtainParcel, bundle2);
        transact(2, obtainParcel);
    }
    @Override
    public final void onStartExtraction(Bundle bundle) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        transact(3, obtainParcel);
    }
}
