/*
 * Extraction callbacks for start, progress with two bundles, and completion, each carrying its
 * data in bundles.
 */
package playcore.protocol;

import android.os.Bundle;
import android.os.IInterface;

public interface AssetPackExtractionCallbackInterface extends IInterface {
    public abstract void onComplete(Bundle bundle);

    public abstract void onProgress(Bundle bundle, Bundle bundle2);

    public abstract void onStartExtraction(Bundle bundle);
}
