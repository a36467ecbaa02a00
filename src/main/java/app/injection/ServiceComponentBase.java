/*
 * Joins the notification-service injector with Hilt's GeneratedComponent; ServiceCImpl implements
 * it.
 */
package app.injection;

import app.service.hilt.NotificationServiceInjector;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements
		NotificationServiceInjector, GeneratedComponent {

}
