/*
 * Bundles the activity-retained entry points; ActivityRetainedCImpl implements them through
 * getActivityRetainedLifecycle and activityComponentBuilder.
 */
package app.injection;

import dagger.hilt.internal.GeneratedComponent;
import entrypoint.ActivityEntryPoint;

public abstract class ActivityEntryPointBase implements
		ActivityEntryPoint, dagger.hilt.android.internal.managers.ActivityComponentEntryPoints.ActivityComponentBuilderEntryPoint,
		dagger.hilt.android.internal.managers.ActivityRetainedComponentEntryPoints.RetainedLifecycleEntryPoint, GeneratedComponent {
}
