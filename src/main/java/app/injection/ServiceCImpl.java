/*
 * Injects NotificationService with the ranking-provider manager and the app prefs from the
 * singleton component, each through its own get() call, and keeps no other state.
 */
package app.injection;

import com.synorio.norbevex.service.NotificationService;

public final class ServiceCImpl extends ServiceComponentBase {

	public final AppComponent singletonComponent;

	public ServiceCImpl(AppComponent appComponent) {
		this.singletonComponent = appComponent;
	}

	@Override
	public void inject(NotificationService injectedClass) {
		injectedClass.appsflyerManager = singletonComponent.getRankingProvider.get();
		injectedClass.appPrefs = singletonComponent.appPrefs.get();
	}
}
