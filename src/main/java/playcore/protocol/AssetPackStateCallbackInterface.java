/*
 * Callbacks for asset pack state results: a cancelled download, a list of session states, and
 * chunk or module notifications that each pass two bundles.
 */
package playcore.protocol;

import android.os.Bundle;
import android.os.IInterface;

import java.util.ArrayList;

public interface AssetPackStateCallbackInterface extends IInterface {
    public abstract void onCancelDownload(Bundle bundle);
    public abstract void onGetSessionStates(ArrayList arrayList);
    public abstract void onNotifyChunkTransferred(Bundle bundle, Bundle bundle2);
    public abstract void onNotifyModuleCompleted(Bundle bundle, Bundle bundle2);
}
