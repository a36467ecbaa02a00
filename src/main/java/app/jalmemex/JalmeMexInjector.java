package app.jalmemex;

import com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexDialogFragment;

/**
 * Fragment-component interface through which JalmeMexDialogFragment gets its members injected.
 */
public interface JalmeMexInjector {
    void injectJalmeMexDialogFragment(JalmeMexDialogFragment injectedClass);
}
