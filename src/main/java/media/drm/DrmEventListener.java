/*
 * Receives MediaDrm events and forwards each as a message to a handler reached through the stored
 * listener.
 */
package media.drm;

import android.media.MediaDrm;
import android.os.Handler;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.g_2;

public final class DrmEventListener implements MediaDrm.OnEventListener {
    public final g_2 sessionManager;
    public final com.google.android.exoplayer2.drm.f.b_2 listener;

    public DrmEventListener(g_2 sessionManager, DefaultDrmSessionManager.a_2 listener) {
        this.sessionManager = sessionManager;
        this.listener = listener;
    }

    @Override
    public void onEvent(
            MediaDrm md, byte[] sessionId, int event, int extra, byte[] data) {
        // Posts the event and session id to the session manager's handler.
        Handler handler = ((DefaultDrmSessionManager.a_2) listener).this$0.y;
        // The event code becomes the message's what and the session id its obj, and the handler
        // processes it on its own looper thread.
        handler.obtainMessage(event, sessionId).sendToTarget();
    }
}
