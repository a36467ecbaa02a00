/*
 * Callback contract that extends ResultCallback with a single no-argument completion notification.
 */
package app.auth;

public interface AuthCallback extends ResultCallback
{
	public abstract void onComplete();
}
