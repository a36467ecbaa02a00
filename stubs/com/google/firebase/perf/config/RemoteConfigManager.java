// Stand-in for Firebase Performance's RemoteConfigManager (com.google.firebase:firebase-perf): keeps
// when its remote config was last fetched; b(...) is its fetch-failure callback, which logs the
// failure and clears that time so the next read fetches again.
package com.google.firebase.perf.config;

import android.util.Log;

public class RemoteConfigManager {
    private static RemoteConfigManager instance;

    private long lastFetchTimestampMs;
    private Exception lastFetchFailure;

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    public static void b(RemoteConfigManager manager, Exception exception) {
        Log.w("FirebasePerformance", "Call to Remote Config failed: " + exception + ". This may cause a degraded experience with Firebase Performance. Please reach out to Firebase Support https://firebase.google.com/support/");
        synchronized (manager) {
            manager.lastFetchTimestampMs = 0L;
            manager.lastFetchFailure = exception;
        }
    }

    public synchronized long getLastFetchTimestampMs() {
        return lastFetchTimestampMs;
    }

    public synchronized Exception getLastFetchFailure() {
        return lastFetchFailure;
    }
}
