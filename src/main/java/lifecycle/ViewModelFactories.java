package lifecycle;

import java.util.Set;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.injection.ActivityInjection;

import app.injection.ViewModelFactoryProvider;

/** What an activity component hands the view model factories. */
public final class ViewModelFactories {

    private ViewModelFactories() {
    }

    /**
     * The view model factory of a Hilt fragment: its injectable view models are built from the
     * singleton component's bindings (as its activity's are), the rest by [delegate].
     */
    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return ActivityInjection.fragmentViewModelFactory(fragment, delegate);
    }

    /** An activity component: the parents of the view models built for it. */
    public interface FactoryProvider {
        ViewModelFactoryProvider buildViewModelFactory();
    }

    /** The injectable view models' class names with the components that build them. */
    /** A component that hands out the builder of its view model factories. */
    public interface ViewModelSource {
        Builder buildViewModelComponentBuilder();
    }

    public static final class Builder {
        public final Set<String> keys;
        public final ViewModelFactoryProvider provider;

        public Builder(Set<String> keys, ViewModelFactoryProvider provider) {
            this.keys = keys;
            this.provider = provider;
        }
    }
}
