/*
 * Joins the application injector, an activity check, and the retained and service component
 * builder entry points; a concrete subclass must implement all of their methods.
 */
package app.injection;

import checks.ContextChecks;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityInjectorBase implements
		AppInjector, ContextChecks.ActivityCheck,
		dagger.hilt.android.internal.managers.ActivityRetainedComponentEntryPoints.RetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentEntryPoints.ServiceComponentBuilderEntryPoint,
		GeneratedComponent {
}
