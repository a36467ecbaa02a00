package androidx.appcompat.app

import app.injection.AppComponent
import javax.inject.Provider as InstanceProvider
import provisionsupport.Memoizer

/**
 * The AppComponent's helper for its bindings: the binding registered under [id], built once and
 * then shared.
 */
object j_2 {
    @JvmStatic
    fun <T> singletonProvider(component: AppComponent, id: Int): InstanceProvider<T> {
        return Memoizer.memoize(AppComponent.SwitchingProvider<T>(component, id))
    }
}
