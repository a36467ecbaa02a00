package lifecycle;

import com.google.common.collect.ImmutableSet;

/** An activity component: which view models it can build, and with what. */
public interface ViewModelComponentOwner {
    ViewModelFactories.Builder buildViewModelComponentBuilder();

    ImmutableSet<String> viewModelKeys();
}
