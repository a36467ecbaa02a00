/*
 * Converts a supported AuthCredential into a zzzq. It checks the credential's runtime class
 * against each known credential type and calls the matching type's static zzb, or zze's zzd, with
 * the credential and the string.
 */
package app.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzzq;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthCredential;
import com.google.firebase.auth.GithubAuthCredential;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.PlayGamesAuthCredential;
import com.google.firebase.auth.TwitterAuthCredential;
import com.google.firebase.auth.zze;

/**
 * Collection of helpers for dealing with {@link AuthCredential}.
 */
public final class CredentialUtils
{
	@NonNull
	public static zzzq linkCredential(AuthCredential credential, String str)
	{
		// Rejects a null credential before any class check calls getClass() on it.
		Preconditions.checkNotNull(credential);
		// isAssignableFrom also matches subclasses, and the checks run in order, so the first
		// matching type wins. A credential matching none of the six types ends in
		// IllegalArgumentException.
		if(GoogleAuthCredential.class.isAssignableFrom(credential.getClass()))
			return GoogleAuthCredential.zzb((GoogleAuthCredential) credential, str);
		else if(FacebookAuthCredential.class.isAssignableFrom(credential.getClass()))
			return FacebookAuthCredential.zzb((FacebookAuthCredential) credential, str);
		else if(TwitterAuthCredential.class.isAssignableFrom(credential.getClass()))
			return TwitterAuthCredential.zzb((TwitterAuthCredential) credential, str);
		else if(GithubAuthCredential.class.isAssignableFrom(credential.getClass()))
			return GithubAuthCredential.zzb((GithubAuthCredential) credential, str);
		else if(PlayGamesAuthCredential.class.isAssignableFrom(credential.getClass()))
			return PlayGamesAuthCredential.zzb((PlayGamesAuthCredential) credential, str);
		else if(zze.class.isAssignableFrom(credential.getClass()))
			return zze.zzd((zze) credential, str);
		else
			throw new IllegalArgumentException("Unsupported credential type.");
	}
}
