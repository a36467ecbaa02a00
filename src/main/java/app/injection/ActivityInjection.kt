package app.injection

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.synorio.norbevex.NorbevexApp
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import com.synorio.norbevex.ui.main.SplashScreenActivity

/**
 * Fills an activity's injected members from an activity component built on the application's
 * singleton component (through a new activity-retained component), as the activity component
 * declares them.
 */
object ActivityInjection {

    @JvmStatic
    fun inject(activity: ComponentActivity) {
        val activityComponent = component(activity)
        when (activity) {
            is SplashScreenActivity -> activityComponent.injectSplashScreenActivity(activity)
            is NorbevexMainActivity -> activityComponent.injectNorbevexMainActivity(activity)
        }
    }

    /**
     * A new activity component for [activity]: its parents are the application's singleton
     * component and a new activity-retained component.
     */
    @JvmStatic
    fun component(activity: ComponentActivity): ActivityCImpl {
        val appComponent = (activity.application as NorbevexApp).generatedComponent() as AppComponent
        val retainedComponent = appComponent.retainedComponentBuilder().build()
        return ActivityCImpl(appComponent, retainedComponent)
    }

    /**
     * The activity's view model factory: its injectable view models come from the application's
     * singleton component, the rest from [delegate].
     */
    @JvmStatic
    fun viewModelFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
        val appComponent = (activity.application as NorbevexApp).generatedComponent() as AppComponent
        val activityComponent = ActivityCImpl(appComponent, appComponent.retainedComponentBuilder().build())
        return ComponentViewModelFactory(appComponent, activityComponent.viewModelKeys(), delegate)
    }

    /** A fragment's view model factory: that of the activity it is attached to. */
    @JvmStatic
    fun fragmentViewModelFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        viewModelFactory(fragment.requireActivity(), delegate)
}
