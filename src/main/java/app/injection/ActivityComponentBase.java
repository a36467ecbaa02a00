/*
 * Gathers the activity-level Hilt interfaces without declaring members of its own, so its subclass
 * ActivityCImpl must implement every abstract method they declare.
 */
package app.injection;

import activities.ComponentManagerOwner;
import activities.GeneratedComponentOwner;
import dagger.hilt.internal.GeneratedComponent;
import context.ContextWrapperHolder;
import lifecycle.ViewComponentHolder;
import lifecycle.ViewModelComponentOwner;
import lifecycle.ViewModelFactories;

public abstract class ActivityComponentBase implements GeneratedComponentOwner,
		ComponentManagerOwner, ContextWrapperHolder, ViewModelFactories.FactoryProvider,
		ViewModelComponentOwner,
		dagger.hilt.android.internal.managers.FragmentComponentEntryPoints.ViewWithActivityHolderEntryPoint, ViewComponentHolder.Source, GeneratedComponent {
}
