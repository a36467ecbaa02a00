/*
 * Binder base that registers itself under a descriptor and routes each call to handleTransaction.
 */
package playcore.protocol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
    public InterfaceStub(String str) {
        attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 16777215 is IBinder.LAST_CALL_TRANSACTION. Codes above it are system codes that
        // Binder.onTransact handles first. User codes must carry a matching interface token, or
        // enforceInterface throws SecurityException.
        if (code > 16777215) {
            return super.onTransact(code, data, reply, flags) ? true : handleTransaction(code, data);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
            return handleTransaction(code, data);
        }
    }

    public boolean handleTransaction(int code, Parcel data){
        throw null;
    }
}
