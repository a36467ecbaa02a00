package app.injection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType
import javax.inject.Provider

/**
 * The view model factory the hand-written components give the activities: a view model named in
 * [keys] (ActivityCImpl.viewModelKeys) is built with its constructor's arguments taken from the
 * singleton component's bindings, each by its type (a SavedStateHandle comes from the creation
 * extras); any other class goes to [delegate].
 */
class ComponentViewModelFactory(
    private val singletonComponent: AppComponent,
    private val keys: Collection<*>,
    private val delegate: ViewModelProvider.Factory,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        if (modelClass.name !in keys) return delegate.create(modelClass, extras)
        val constructor = modelClass.declaredConstructors.maxByOrNull { it.parameterCount }
            ?: throw IllegalArgumentException("No constructor for ${modelClass.name}")
        constructor.isAccessible = true
        val arguments = constructor.parameterTypes.map { type ->
            if (type == SavedStateHandle::class.java) extras.createSavedStateHandle() else binding(type)
        }
        return modelClass.cast(constructor.newInstance(*arguments.toTypedArray()))!!
    }

    /** The instance of the binding whose declared type is [type]; else the untyped binding holding one. */
    private fun binding(type: Class<*>): Any {
        val fields = providerFields
        fields.firstOrNull { (_, bound) -> bound != null && bound != Any::class.java && type.isAssignableFrom(bound) }
            ?.let { (field, _) -> return (field.get(singletonComponent) as Provider<*>).get()!! }
        for ((field, bound) in fields) {
            if (bound != null && bound != Any::class.java) continue
            val instance = (field.get(singletonComponent) as Provider<*>).get()
            if (type.isInstance(instance)) return instance!!
        }
        throw IllegalStateException("No binding of ${type.name} in the singleton component")
    }

    private companion object {
        /** The component's provider fields with the type each one declares (null when not a class). */
        val providerFields: List<Pair<Field, Class<*>?>> by lazy {
            AppComponent::class.java.declaredFields
                .filter { Provider::class.java.isAssignableFrom(it.type) }
                .map { field ->
                    field.isAccessible = true
                    val argument = (field.genericType as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
                    val bound = when (argument) {
                        is Class<*> -> argument
                        is ParameterizedType -> argument.rawType as? Class<*>
                        else -> null
                    }
                    field to bound
                }
        }
    }
}
