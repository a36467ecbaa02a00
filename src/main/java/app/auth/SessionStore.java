package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Helper class for storing browser sign-in sessions in {@link SharedPreferences}.
 */
public final class SessionStore
{
	// Singleton instance.
	public static final SessionStore instance = new SessionStore();

	/**
	 * Gets the shared preferences for the given session ID.
	 */
	public static final SharedPreferences getSessionPreferences(Context context, String sessionId)
	{
		// Use different shared preference files for each session ID.
		return context.getSharedPreferences(String.format("com.google.firebase.auth.internal.browserSignInSessionStore.%s", sessionId), 0);
	}

	/**
	 * Clear all the values in an existing shared preferences instance.
	 */
	public static void clearPreferences(SharedPreferences sharedPreferences)
	{
		// Removes keys one at a time instead of using clear(). The key set comes from a snapshot
		// taken before any edit.
		android.content.SharedPreferences.Editor editor = sharedPreferences.edit();

		// Remove all existing preferences
		for(String key : sharedPreferences.getAll().keySet())
		{
			editor.remove(key);
		}

		// apply() writes asynchronously, so a read right after may still see old values in other
		// instances.
		editor.apply();
	}
}
