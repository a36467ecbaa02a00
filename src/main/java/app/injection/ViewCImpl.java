/*
 * Keeps only the singleton component and does not store the other two constructor arguments; view
 * stays null until something outside assigns it.
 */
package app.injection;

import android.view.View;

public final class ViewCImpl {

	public final AppComponent singletonComponent;
	public View view;

	public ViewCImpl(AppComponent appComponent, ActivityRetainedCImpl activityRetainedComponent,
			ActivityCImpl activityCImpl) {
		this.singletonComponent = appComponent;
	}
}
