/*
 * Holds the singleton component and the retained lifecycle provider set in the constructor.
 * getActivityRetainedLifecycle reads through that provider. activityComponentBuilder pairs the
 * singleton component with this instance in a new ViewModelFactoryProvider on each call.
 */
package app.injection;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import provisionsupport.Memoizer;

/**
 * Provides the ActivityRetainedLifecycle instances and lifecycle functionality.
 */
public final class ActivityRetainedCImpl extends ActivityEntryPointBase {

	public final AppComponent singletonComponent;
	public final ActivityRetainedCImpl self;
	public Provider<ActivityRetainedLifecycle> savedStateProvider;

	public ActivityRetainedCImpl(AppComponent appComponent) {
		this.self = this;
		this.singletonComponent = appComponent;

		// A raw SwitchingProvider builds a new RetainedLifecycleImpl on every get(); lifecycle
		// reads here go through the Memoizer wrapper instead.
		this.savedStateProvider = Memoizer.memoize(new SwitchingProvider<>());
	}

	// Lifecycle shared by everything retained across configuration changes.
	@Override
	public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
		return savedStateProvider.get();
	}

	// Builder of the activity component.
	@Override
	public ViewModelFactoryProvider activityComponentBuilder() {
		return new ViewModelFactoryProvider(singletonComponent, self);
	}

	public static final class SwitchingProvider<T> implements Provider<T> {

		@Override
		@SuppressWarnings("unchecked")
		public T get() {
			// T is erased, so this cast is unchecked. Only use a T that RetainedLifecycleImpl can
			// be assigned to, or the caller gets a ClassCastException.
			return (T) new RetainedLifecycleImpl();
		}
	}
}
