package viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** The view model factory of a Hilt-style fragment base. */
public final class ViewModelFactories {

    private ViewModelFactories() {
    }

    /** The fragment's factory: Hilt's for its injected view models, the given one for the rest. */
    public static ViewModelProvider.Factory forFragment(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }
}
