/*
 * One call that sends a string and a bundle to the review service along with a callback.
 */
package playcore.protocol;

import android.os.Bundle;
import android.os.IInterface;

public interface InAppReviewServiceInterface extends IInterface {
    public abstract void requestReviewFlow(String packageName, Bundle bundle, com.google.android.play.core.review.e_2 callback);
}
