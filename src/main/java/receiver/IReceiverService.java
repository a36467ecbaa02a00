/*
 * Binder interface with one call, sendBundle, which hands a Bundle to another process and returns
 * the int it sends back. Stub.asInterface turns an IBinder into an IReceiverService: an object
 * from the same process is used directly, and any other binder is wrapped in Proxy. Proxy marshals
 * the call into parcels and reads back the reply.
 */
package receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiverService
  extends IInterface
{
  int sendBundle(Bundle bundle)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IReceiverService
  {
    public static final int NO_ERROR = 0;
    
    public static IReceiverService asInterface(IBinder binder)
    {
      // Looks up by the interface descriptor, the same string Proxy writes as its token, so a
      // same-process object is returned without parceling.
      IInterface localInterface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
      if ((localInterface != null) && ((localInterface instanceof IReceiverService))) {
        return (IReceiverService)localInterface;
      }
      return new Proxy(binder);
    }
    
    public static final class Proxy
      implements IReceiverService
    {
      /**
       * The binder that every transaction is sent through; asBinder also returns it.
       */
      public final IBinder remote;
      
      public Proxy(IBinder remote)
      {
        this.remote = remote;
      }
      
      @Override
      public final IBinder asBinder()
      {
        return this.remote;
      }
      
      @Override
      public final int sendBundle(Bundle bundle)
        throws RemoteException
      {
        // Both parcels come from the pool and are recycled in the finally block, even when
        // transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
          // 1 marks a non-null Bundle ahead of its contents
          data.writeInt(1);
          bundle.writeToParcel(data, 0);
          // Transaction code 1 identifies sendBundle; flags 0 make it a blocking call, so the
          // reply is filled in before transact returns.
          if (!this.remote.transact(1, data, reply, 0)) {
            int status = Stub.NO_ERROR;
          }
          // The reply starts with an exception header; this rethrows anything the remote side
          // reported before the int result is read.
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
