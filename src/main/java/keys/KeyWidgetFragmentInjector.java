/*
 * Declares the hook that injects a KeyWidgetFragment from its Hilt component.
 */
package keys;

import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetFragment;

public interface KeyWidgetFragmentInjector {
    void inject(KeyWidgetFragment fragment);
}
