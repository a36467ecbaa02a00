/*
 * Declares the asset module service's binder operations. Each takes a string, then one or two
 * bundles (or a list and a bundle), then a callback object that the proxy sends as a binder. The
 * proxy writes these arguments into a parcel, and the stub receives them on the binder side.
 */
package playcore.protocol;

import android.os.Bundle;
import android.os.IInterface;

import java.util.ArrayList;

public interface AssetModuleServiceInterface extends IInterface {
    public abstract void cancelDownload(String str, Bundle bundle, com.google.android.play.core.assetpacks.l_2 callback);
    public abstract void getSessionState(String str, Bundle bundle, com.google.android.play.core.assetpacks.m_2 callback);
    public abstract void getSessionStates(String str, Bundle bundle, Bundle bundle2, com.google.android.play.core.assetpacks.j_2 callback);
    public abstract void notifyChunkTransferred(String str, Bundle bundle, Bundle bundle2, com.google.android.play.core.assetpacks.k_2 callback);
    public abstract void removePack(String str, Bundle bundle, Bundle bundle2, com.google.android.play.core.assetpacks.j_2 callback);
    public abstract void requestDownloads(String str, ArrayList arrayList, Bundle bundle, com.google.android.play.core.assetpacks.j_2 callback);
    public abstract void startDownload(String str, Bundle bundle, Bundle bundle2, com.google.android.play.core.assetpacks.n_2 callback);
}
