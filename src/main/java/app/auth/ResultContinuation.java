/*
 * Continuation that rewraps the chained task when zzae.zza returns non-null for the stored zzae.
 * On success, the AuthResult becomes a zzr built from its user, its additional info and that
 * value. On failure, the task becomes a new failed task carrying the same exception. When zzae.zza
 * returns null, the incoming task is returned unchanged.
 */
package app.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.internal.zzae;
import com.google.firebase.auth.internal.zzp;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;

public final class ResultContinuation implements Continuation
{
	public final zzae impl;

	public ResultContinuation(zzae session)
	{
		this.impl = session;
	}

	@Override
	public final Object then(@NonNull Task task)
	{
		zzae session = this.impl;
		if(zzae.zza(session) != null)
		{
			if(task.isSuccessful())
			{
				AuthResult result = (AuthResult) task.getResult();
				// The casts require the result's user to be a zzx and its additional info a zzp;
				// other types throw ClassCastException.
				task = Tasks.forResult(new zzr((zzx) result.getUser(), (zzp) result.getAdditionalUserInfo(), zzae.zza(session)));
			}
			else
			{
				Exception exception = task.getException();
				if(exception instanceof FirebaseAuthUserCollisionException)
				{
					FirebaseAuthUserCollisionException e = (FirebaseAuthUserCollisionException) exception;
					zzae.zza(session);
					e.getClass();
				}
				// Collision exceptions are passed on unchanged, like every other failure.
				task = Tasks.forException(exception);
			}
		}
		return task;
	}
}
