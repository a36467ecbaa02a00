/*
 * g_2 subclass whose constructor only rejects a null or empty string.
 */
package app.auth;

import com.google.android.gms.common.internal.Preconditions;

public final class NonEmptyString extends androidx.datastore.preferences.protobuf.g_2
{
	public NonEmptyString(String str)
	{
		Preconditions.checkNotEmpty(str);
	}
}
