/*
 * Only stores the singleton component and has no methods.
 */
package app.injection;

public final class ViewComponentFactory {

	public final AppComponent singletonComponent;

	public ViewComponentFactory(AppComponent singletonComponent) {
		this.singletonComponent = singletonComponent;
	}
}
