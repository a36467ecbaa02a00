/*
 * Writes the string, then the bundle via ParcelUtils, then the callback as a strong binder into a
 * parcel, in that order, and sends it to the review service with code 2.
 */
package playcore.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class InAppReviewServiceProxy extends InterfaceProxy implements InAppReviewServiceInterface {
    public InAppReviewServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }
    @Override
    public final void requestReviewFlow(String str, Bundle bundle, com.google.android.play.core.review.e_2 callback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        obtainParcel.writeStrongBinder(callback);
        transact(2, obtainParcel);
    }
}
