/*
 * Turns a raw binder into the typed interface a caller works with.
 */
package playcore.protocol;

import android.os.IBinder;

public interface BinderConverter<T> {
    T asInterface(IBinder iBinder);
}
