/*
 * g_2 subclass whose constructor requires a non-empty string and a non-null PhoneMultiFactorInfo,
 * and stores neither.
 */
package app.auth;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.PhoneMultiFactorInfo;

public final class NonEmptyPhoneInfo extends androidx.datastore.preferences.protobuf.g_2
{
	public NonEmptyPhoneInfo(String str, PhoneMultiFactorInfo phoneMultiFactorInfo)
	{
		// checkNotEmpty throws IllegalArgumentException for a null or empty string.
		Preconditions.checkNotEmpty(str);
		MultiFactorInfo multiFactorInfo = Preconditions.checkNotNull(phoneMultiFactorInfo);
	}
}
