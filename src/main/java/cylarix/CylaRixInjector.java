package cylarix;

import com.synorio.norbevex.util.dialogs.cylarix.CylaRixDialog;

/**
 * Fragment-component interface through which CylaRixDialog gets its members injected.
 */
public interface CylaRixInjector {
    void injectCylaRixDialog(CylaRixDialog injectedClass);
}
