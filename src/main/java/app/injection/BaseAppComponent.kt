package app.injection

import com.synorio.norbevex.NorbevexApp

/**
 * Base of the singleton component: the entry points the application and the child scopes ask it
 * for. inject() from AppInjector forwards to injectNorbevexApp.
 */
abstract class BaseAppComponent : ActivityInjectorBase(),
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /** Hilt's fragment getContext() fix: no module disables it, so the set is empty (the fix stays on). */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /** Builder of the activity-retained component, a child of this one. */
    abstract override fun retainedComponentBuilder(): RetainedComponentBuilder

    /** Builder of the service component, a child of this one. */
    abstract override fun serviceComponentBuilder(): ServiceComponentBuilder

    /** The flags that switch off the fragment context fix (empty: the fix stays on). */
    abstract fun fragmentContextFixFlags(): com.google.common.collect.ImmutableSet<Boolean>

    abstract fun injectNorbevexApp(app: NorbevexApp)

    override fun inject(application: NorbevexApp) {
        injectNorbevexApp(application)
    }
}
