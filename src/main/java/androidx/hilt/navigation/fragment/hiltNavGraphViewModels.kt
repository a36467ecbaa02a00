package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.navGraphViewModels

/**
 * A view model shared by the destinations of the navigation graph [navGraphId], made by the
 * activity's factory (the activity component's, see ActivityInjection.viewModelFactory).
 */
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> =
    navGraphViewModels(navGraphId, factoryProducer = {
        requireActivity().defaultViewModelProviderFactory
    })
