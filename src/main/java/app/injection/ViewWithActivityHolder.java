/*
 * Pairs an activity component with its singleton and retained parents.
 * ActivityCImpl.viewWithActivityHolder builds a new one per call, and the arguments are stored
 * without checks.
 */
package app.injection;

public final class ViewWithActivityHolder {

	public final AppComponent singletonComponent;
	public final ActivityRetainedCImpl activityRetainedComponent;
	public final ActivityCImpl activityCImpl;


	public ViewWithActivityHolder(AppComponent appComponent,
			ActivityRetainedCImpl activityRetainedComponent,
			ActivityCImpl activityCImpl) {
		this.singletonComponent = appComponent;
		this.activityRetainedComponent = activityRetainedComponent;
		this.activityCImpl = activityCImpl;
	}
}
