package lifecycle;

import java.util.Set;

import app.injection.ViewModelFactoryProvider;

/** What an activity component hands the view model factories. */
public final class ViewModelFactories {

    private ViewModelFactories() {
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
