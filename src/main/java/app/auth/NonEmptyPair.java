/*
 * g_2 subclass whose constructor rejects a null or empty value for either string.
 */
package app.auth;

import com.google.android.gms.common.internal.Preconditions;

public final class NonEmptyPair extends androidx.datastore.preferences.protobuf.g_2
{
	public NonEmptyPair(String str, String str2)
	{
		Preconditions.checkNotEmpty(str);
		Preconditions.checkNotEmpty(str2);
	}
}
