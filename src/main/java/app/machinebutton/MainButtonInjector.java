/*
 * Injects a MainButton passed in; InjectableView calls it for variant 0.
 */
package app.machinebutton;

import com.synorio.norbevex.feature.machine.ui.MainButton;

public interface MainButtonInjector {
    void injectMainButton(MainButton INSTANCE);
}
