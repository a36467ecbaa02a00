/*
 * Wraps a binder and its interface descriptor for outgoing calls. obtainParcel starts a parcel
 * with the descriptor token, the caller writes the arguments, and transact sends the parcel and
 * recycles it.
 */
package playcore.protocol;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a remote interface: parcels start with the interface token and go out as one-way
 * numbered transactions.
 */
public class InterfaceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public InterfaceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final void transact(int code, Parcel data) {
        try {
            // The one-way flag and null reply parcel mean the call does not wait for the remote
            // side and gets no data back.
            binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // A remote failure is rethrown unchecked. The finally block recycles the parcel in
            // both cases, so callers must not touch data after transact.
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }
}
