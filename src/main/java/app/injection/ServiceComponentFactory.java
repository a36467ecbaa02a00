/*
 * Only stores the singleton component and has no methods that build anything.
 */
package app.injection;

public final class ServiceComponentFactory {

	public final AppComponent singletonComponent;

	public ServiceComponentFactory(AppComponent singletonComponent) {
		this.singletonComponent = singletonComponent;
	}
}
