// Stand-in for Firebase Performance's OkHttp wrapper (com.google.firebase:firebase-perf), which the
// registry does not serve: runs the call and records its duration, URL and response code.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Runs OkHttp calls, either at once or enqueued, and appends one NetworkMetric per finished call
 * to a process-wide synchronized list that getMetrics copies under its lock. A failed call is
 * recorded with -1 before its IOException is rethrown or passed to the caller's callback.
 */
public class FirebasePerfOkHttpClient {
    /** One measured request: its URL, response code (-1 when it failed) and duration. */
    public static final class NetworkMetric {
        public final String url;
        public final int responseCode;
        public final long durationMillis;

        NetworkMetric(String url, int responseCode, long durationMillis) {
            this.url = url;
            this.responseCode = responseCode;
            this.durationMillis = durationMillis;
        }
    }

    private static final List<NetworkMetric> METRICS = Collections.synchronizedList(new ArrayList<>());

    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        long start = System.currentTimeMillis();
        try {
            Response response = call.execute();
            METRICS.add(new NetworkMetric(call.request().url().toString(), response.code(), System.currentTimeMillis() - start));
            return response;
        } catch (IOException e) {
            METRICS.add(new NetworkMetric(call.request().url().toString(), -1, System.currentTimeMillis() - start));
            throw e;
        }
    }

    public static void enqueue(Call call, final Callback callback) {
        final long start = System.currentTimeMillis();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                METRICS.add(new NetworkMetric(c.request().url().toString(), -1, System.currentTimeMillis() - start));
                callback.onFailure(c, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                METRICS.add(new NetworkMetric(c.request().url().toString(), response.code(), System.currentTimeMillis() - start));
                callback.onResponse(c, response);
            }
        });
    }

    public static List<NetworkMetric> getMetrics() {
        synchronized (METRICS) {
            return new ArrayList<>(METRICS);
        }
    }
}
