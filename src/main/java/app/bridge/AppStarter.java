/*
 * Answers the startup callback by starting the app's service locator singleton.
 */
package app.bridge;

import com.synorio.norbevex.NorbevexApp;

import startup.StartupCallback;

public final class AppStarter implements StartupCallback {

    @Override
    public void start() {
        NorbevexApp.ServiceLocator.getInstance().start();
    }
}
