package app.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

/**
 * Provides tokens for the current user.
 */
@KeepForSdk
public interface TokenProvider
{
	/**
	 * Obtains the token result of the current user.
	 *
	 * @param forceRefresh Whether to force a refresh of the token.
	 * @return Task containing the token result.
	 */
	@NonNull
	@KeepForSdk
	public abstract Task<authapi.TokenResult> getAccessToken(boolean forceRefresh);

	/**
	 * @return The token as a string.
	 */
	public abstract String getToken();

	/**
	 * Adds a listener for changes of the token.
	 *
	 * @param listener The listener to add.
	 */
	@KeepForSdk
	public abstract void addTokenListener(@NonNull TokenListener listener);
}
