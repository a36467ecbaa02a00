package app.auth;

import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseNetworkException;

/**
 * Schedules another token refresh when a refresh request failed with a {@link FirebaseNetworkException}.
 * Other failures do not schedule a retry.
 */
public final class RefreshFailureListener implements OnFailureListener
{
	public final com.android.billingclient.api.f0_2 owner;

	public RefreshFailureListener(com.android.billingclient.api.f0_2 owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onFailure(Exception exception)
	{
		if(exception instanceof FirebaseNetworkException)
		{
			// Only network failures get here; other failures schedule no retry.
			CategoryLoadedAction.logger.v("Failure to refresh token; scheduling refresh after failure");
			CategoryLoadedAction action = (CategoryLoadedAction) owner.e;
			// The int cast is safe in practice because the interval never exceeds 960.
			int tempRetryAfterSeconds = (int) action.retryIntervalSeconds;
			// Double the interval up to 960 seconds; any other value starts over at 30 seconds.
			if(tempRetryAfterSeconds == 30 || tempRetryAfterSeconds == 60 || tempRetryAfterSeconds == 120 || tempRetryAfterSeconds == 240 || tempRetryAfterSeconds == 480)
				action.retryIntervalSeconds = 2 * action.retryIntervalSeconds;
			else if(tempRetryAfterSeconds != 960)
				action.retryIntervalSeconds = 30L;
			long currentTimeMillis = DefaultClock.getInstance().currentTimeMillis();
			// The next refresh time is now plus the interval; at 960 seconds that is 960000 ms
			// later.
			action.nextRefreshTimeMillis = (action.retryIntervalSeconds * 1000L) + currentTimeMillis;
			CategoryLoadedAction.logger.v(androidx.activity.r_2.i("Scheduling refresh for ", action.nextRefreshTimeMillis));
			// The delay passed to postDelayed must equal the offset used in nextRefreshTimeMillis.
			action.handler.postDelayed(action.refreshRunnable, action.retryIntervalSeconds * 1000L);
		}
	}
}
