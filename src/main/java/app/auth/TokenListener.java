package app.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Receives changes of the {@link authcore.AuthUser} object.
 * Registered through {@link TokenProvider#addTokenListener(TokenListener)}.
 */
@KeepForSdk
public interface TokenListener
{
	/**
	 * Invoked when the current {@link authcore.AuthUser} object changes.
	 *
	 * @param tokenResult Current token information for the user.
	 */
	@KeepForSdk
	public abstract void onTokenChanged(@NonNull authcore.AuthUser tokenResult);
}
