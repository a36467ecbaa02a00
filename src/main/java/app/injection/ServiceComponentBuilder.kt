package app.injection

/**
 * Builds the service component on the singleton component it was handed.
 */
class ServiceComponentBuilder(val singletonComponent: AppComponent) {

    fun build(): ServiceCImpl {
        return ServiceCImpl(singletonComponent)
    }
}
