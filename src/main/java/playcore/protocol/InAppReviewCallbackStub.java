/*
 * Receives the review service's reply. Only transaction code 2 is handled: the confirmation_intent
 * in its bundle becomes a ReviewInfo, which is passed on through fields of the e_2 subclass.
 */
package playcore.protocol;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.play.core.review.ReviewInfo;

public abstract class InAppReviewCallbackStub extends InterfaceStub {
    public InAppReviewCallbackStub() {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel) {
        if (i != 2) {
            return false;
        }
        Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
        // The cast requires every concrete subclass to be e_2; otherwise a ClassCastException ends
        // the call.
        com.google.android.play.core.review.e_2 reviewCallback = (com.google.android.play.core.review.e_2) this;
        reviewCallback.e.a.b();
        Object[] objArr = new Object[0];
        reviewCallback.c.b("onGetLaunchReviewFlowInfo", 4, objArr);
        reviewCallback.d.b(ReviewInfo.a((PendingIntent) bundle.get("confirmation_intent")));
        return true;
    }
}
