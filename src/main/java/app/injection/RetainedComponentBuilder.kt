package app.injection

/**
 * Builds the activity-retained component on the singleton component it was handed.
 */
class RetainedComponentBuilder(val singletonComponent: AppComponent) {

    fun build(): ActivityRetainedCImpl {
        return ActivityRetainedCImpl(singletonComponent)
    }
}
