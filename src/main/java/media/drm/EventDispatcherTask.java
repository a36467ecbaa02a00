/*
 * Runnable that forwards a stored pair of values to one of two calls on the session object, chosen
 * by event type.
 */
package media.drm;

public final class EventDispatcherTask implements Runnable {
    public final int eventType;
    public final com.google.android.exoplayer2.drm.b_2.a_2 listenerInfo;
    public final com.google.android.exoplayer2.drm.b_2 sessionManager;

    public EventDispatcherTask(com.google.android.exoplayer2.drm.b_2.a_2 listenerInfo, com.google.android.exoplayer2.drm.b_2 sessionManager, int eventType) {
        this.eventType = eventType;
        this.listenerInfo = listenerInfo;
        this.sessionManager = sessionManager;
    }

    @Override
    public void run() {
        // Only type 0 goes to R; every other value, negatives included, goes to g0.
        switch (eventType) {
            case 0:
                sessionManager.R(listenerInfo.a, listenerInfo.b);
                break;
            default:
                sessionManager.g0(listenerInfo.a, listenerInfo.b);
        }
    }
}
