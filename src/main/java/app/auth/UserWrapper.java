package app.auth;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.internal.zzx;

/**
 * A simple wrapper class for a user.
 */
public final class UserWrapper extends authapi.BaseResult
{
	public final zzx user;

	/**
	 * Rejects a null user at construction, so the field is never null.
	 */
	public UserWrapper(zzx user)
	{
		Preconditions.checkNotNull(user);
		this.user = user;
	}
}
