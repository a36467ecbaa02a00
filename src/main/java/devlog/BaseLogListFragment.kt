package devlog

import androidx.lifecycle.ViewModelProvider
import app.norbevex.viewmodel.BaseFragment
import app.ui.binding2.PagingRecyclerBinding
import com.synorio.norbevex.ui.developer.loglist.LogListViewModel

/**
 * Base of the developer log list screen. Its view model is made by the activity's factory, the
 * one the hand-written components give the activities, so its constructor arguments come from the
 * component's bindings.
 */
abstract class BaseLogListFragment : BaseFragment<PagingRecyclerBinding, LogListViewModel>() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
