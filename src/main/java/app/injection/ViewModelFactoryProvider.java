/*
 * Carries the singleton and retained components for ViewModel creation. ActivityCImpl and
 * ActivityRetainedCImpl construct a new one for every request, and it keeps no activity reference.
 */
package app.injection;

import viewmodel.ViewModelComponentProvider;

public final class ViewModelFactoryProvider implements ViewModelComponentProvider {

	public final AppComponent singletonComponent;
	public final ActivityRetainedCImpl activityRetainedComponent;

	public ViewModelFactoryProvider(AppComponent singletonComponent,
			ActivityRetainedCImpl activityRetainedComponent) {
		this.singletonComponent = singletonComponent;
		this.activityRetainedComponent = activityRetainedComponent;
	}
}
