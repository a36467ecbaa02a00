/*
 * Coordinates two Glide requests so that the second starts only after the first fails, and reports
 * to an optional parent as a single request. Each side keeps an int state: 3 after construction
 * and clear, 1 once begun, 2 when paused, 4 on success and 5 on failure. All states are read and
 * written under the shared lock object. begin starts only the first request, onRequestFailed
 * starts the second, and only the second's failure goes up to the parent.
 */
package glide.options;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;

public final class ThumbnailRequestCoordinator implements RequestCoordinator, Request {
    /**
     * Must be assigned before begin or any status query, because the methods call it without null
     * checks; the same holds for secondRequest.
     */
    public volatile Request firstRequest;
    public int firstState = 3;
    /**
     * Guards both state fields; every method except isEquivalentTo synchronizes on it.
     */
    public final Object lock;
    /**
     * May be null; this coordinator is then its own root, and every parent check passes.
     */
    public final RequestCoordinator parent;
    public volatile Request secondRequest;
    public int secondState = 3;

    public ThumbnailRequestCoordinator(Object lock, RequestCoordinator parent) {
        this.lock = lock;
        this.parent = parent;
    }

    /**
     * True if either child reports a resource.
     */
    @Override // glide.options.RequestCoordinator
    public final boolean isAnyResourceSet() {
        synchronized (this.lock) {
            return this.firstRequest.isAnyResourceSet() || this.secondRequest.isAnyResourceSet();
        }
    }

    /**
     * Ignores which child asks and only defers to the parent, passing this coordinator.
     */
    @Override // glide.options.RequestCoordinator
    public final boolean canNotifyCleared(Request request) {
        synchronized (this.lock) {
            RequestCoordinator coordinator = this.parent;
            return coordinator == null || coordinator.canNotifyCleared(this);
        }
    }

    /**
     * Cleared only when both sides are at state 3.
     */
    @Override // glide.options.Request
    public final boolean isCleared() {
        synchronized (this.lock) {
            return this.firstState == 3 && this.secondState == 3;
        }
    }

    /**
     * The first is always cleared; the second is cleared only if it has left state 3, so a
     * fallback that never started is not touched.
     */
    @Override // glide.options.Request
    public final void clear() {
        synchronized (this.lock) {
            this.firstState = 3;
            this.firstRequest.clear();
            if (this.secondState != 3) {
                this.secondState = 3;
                this.secondRequest.clear();
            }
        }
    }

    /**
     * Equivalent only to another coordinator whose first and second requests are each equivalent
     * to these; the fields are read without taking the lock.
     */
    @Override // glide.options.Request
    public final boolean isEquivalentTo(Request request) {
        boolean result = false;
        if (!(request instanceof ThumbnailRequestCoordinator)) {
            return false;
        }
        ThumbnailRequestCoordinator thumbnailRequestCoordinator = (ThumbnailRequestCoordinator) request;
        if (this.firstRequest.isEquivalentTo(thumbnailRequestCoordinator.firstRequest) && this.secondRequest.isEquivalentTo(thumbnailRequestCoordinator.secondRequest)) {
            result = true;
        }
        return result;
    }

    /**
     * Records success for whichever child matches. The parent is told on every call, even when the
     * request matches neither child.
     */
    @Override // glide.options.RequestCoordinator
    public final void onRequestSuccess(Request request) {
        synchronized (this.lock) {
            if (request.equals(this.firstRequest)) {
                this.firstState = 4;
            } else if (request.equals(this.secondRequest)) {
                this.secondState = 4;
            }
            RequestCoordinator coordinator = this.parent;
            if (coordinator != null) {
                coordinator.onRequestSuccess(this);
            }
        }
    }

    /**
     * Any request other than the second is treated as the first: it is marked 5 and the second is
     * begun unless it is already at 1. The parent is not told here, because the fallback may still
     * succeed.
     */
    @Override // glide.options.RequestCoordinator
    public final void onRequestFailed(Request request) {
        synchronized (this.lock) {
            // A failed first request starts the second one
            if (!request.equals(this.secondRequest)) {
                this.firstState = 5;
                if (this.secondState != 1) {
                    this.secondState = 1;
                    this.secondRequest.begin();
                }
                return;
            }
            // Only the second's failure ends the pair and is reported to the parent.
            this.secondState = 5;
            RequestCoordinator coordinator = this.parent;
            if (coordinator != null) {
                coordinator.onRequestFailed(this);
            }
        }
    }

    /**
     * For example, while the first is at 1, only the first may set the image. Once the first is at
     * 5, a second at 1, 4 or 5 may, but a second paused at 2 or cleared at 3 may not.
     */
    @Override // glide.options.RequestCoordinator
    public final boolean canSetImage(Request request) {
        synchronized (this.lock) {
            RequestCoordinator coordinator = this.parent;
            boolean result = false;
            if (coordinator == null || coordinator.canSetImage(this)) {
                boolean equals;
                // Until the first fails, only it may set the image. After that, the second may set
                // it while it is running or once it has finished, either by succeeding or by failing.
                if (this.firstState != 5) {
                    equals = request.equals(this.firstRequest);
                } else if (request.equals(this.secondRequest)) {
                    int state = this.secondState;
                    equals = state == 1 || state == 4 || state == 5;
                } else {
                    equals = false;
                }
                if (equals) {
                    result = true;
                }
            }
            return result;
        }
    }

    /**
     * Walks up through the parents and returns the topmost coordinator, or this one when there is
     * no parent.
     */
    @Override // glide.options.RequestCoordinator
    public final RequestCoordinator getRoot() {
        RequestCoordinator root;
        synchronized (this.lock) {
            RequestCoordinator coordinator = this.parent;
            root = coordinator != null ? coordinator.getRoot() : this;
        }
        return root;
    }

    /**
     * Only the first request may report status changes, and only if the parent allows it; the
     * second never can.
     */
    @Override // glide.options.RequestCoordinator
    public final boolean canNotifyStatusChanged(Request request) {
        boolean result;
        synchronized (this.lock) {
            RequestCoordinator coordinator = this.parent;
            result = false;
            if ((coordinator == null || coordinator.canNotifyStatusChanged(this)) && request.equals(this.firstRequest)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Starts only the first request and does nothing if it is already at 1; the second waits for
     * onRequestFailed.
     */
    @Override // glide.options.Request
    public final void begin() {
        synchronized (this.lock) {
            if (this.firstState != 1) {
                this.firstState = 1;
                this.firstRequest.begin();
            }
        }
    }

    /**
     * True as soon as either side has succeeded.
     */
    @Override // glide.options.Request
    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.firstState == 4 || this.secondState == 4;
        }
    }

    @Override // glide.options.Request
    public final boolean isRunning() {
        synchronized (this.lock) {
            return this.firstState == 1 || this.secondState == 1;
        }
    }

    /**
     * Only sides at state 1 move to 2; cleared, finished or failed sides are left alone.
     */
    @Override // glide.options.Request
    public final void pause() {
        synchronized (this.lock) {
            if (this.firstState == 1) {
                this.firstState = 2;
                this.firstRequest.pause();
            }
            if (this.secondState == 1) {
                this.secondState = 2;
                this.secondRequest.pause();
            }
        }
    }
}
