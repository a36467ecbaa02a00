// Stand-in for the listener type of Xiaomi's GetApps install-referrer library (com.miui.referrer:homereferrer,
// not on Maven Central), which AppsFlyer's SDK implements. On a device the runtime loads AppsFlyer's
// classes without it; the JVM's verifier needs the type. The library's client is absent, so AppsFlyer
// finds no GetApps store and never calls these.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
