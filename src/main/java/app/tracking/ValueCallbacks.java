/*
 * Takes a Braze value callback and ignores it; nothing is invoked.
 */
package app.tracking;

import com.braze.events.IValueCallback;

public final class ValueCallbacks<T> {
	public static void discard(IValueCallback callback) {}
}
