/*
 * Treats each tracked event as deep-link input: the key and value go to the router's redirect
 * parser, and any redirect it returns is stored on the splash screen launcher.
 */
package app.bridge;

import app.analytics2.EventTracker;

import com.synorio.norbevex.ui.main.SplashScreenActivity;
import com.synorio.norbevex.ui.main.deeplinks.DeeplinkRouter;
import com.synorio.norbevex.ui.main.deeplinks.Redirect;

public final class DeepLinkRedirector implements EventTracker {

    @Override
    public void logEvent(String key, String value) {
        Redirect redirect = DeeplinkRouter.parseRedirect(key, value);

        // A null parse stores nothing, so a redirect set earlier stays in place.
        if (redirect != null) {
            // Сохраняем redirect глобально
            SplashScreenActivity.Launcher.setRedirect(redirect);
        }
    }
}
