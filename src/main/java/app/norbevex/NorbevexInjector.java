package app.norbevex;

import com.synorio.norbevex.util.NoisyDrawerLayout;

/**
 * Component interface for the injection of NoisyDrawerLayout views.
 */
public interface NorbevexInjector {
    void injectNoisyDrawerLayout(NoisyDrawerLayout INSTANCE);
}
