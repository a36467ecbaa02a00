/*
 * Implemented by the generated component to inject a MakeoverButton view.
 */
package makeover;

import com.synorio.norbevex.skins_makeover_carousel.button.MakeoverButton;

public interface MakeoverButtonInjector {
    void injectMakeoverButton(MakeoverButton makeoverButton);
}
