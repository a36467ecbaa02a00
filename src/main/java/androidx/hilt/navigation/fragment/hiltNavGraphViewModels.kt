package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import lifecycle.ViewModelFactories

/**
 * A view model shared by the destinations of the navigation graph [navGraphId], made by the
 * activity component's factory over the graph entry's default factory.
 */
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> =
    navGraphViewModels(navGraphId, factoryProducer = {
        ViewModelFactories.getFragmentFactory(this, findNavController().getBackStackEntry(navGraphId).defaultViewModelProviderFactory)
    })
