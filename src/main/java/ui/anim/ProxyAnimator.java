/*
 * Wraps a ValueAnimator and fans its callbacks out to listener lists through one update proxy and
 * one lifecycle proxy, each attached when its list gets its first entry. cancel() sets a permanent
 * flag, detaches both proxies and clears both lists, but does not stop the ValueAnimator. The
 * lifecycle proxy calls cancel() after delivering end or cancel, so a wrapper reports on one run
 * only.
 */
package ui.anim;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class ProxyAnimator {
    @NonNull
    public final ValueAnimator valueAnimator;
    @NonNull
    public final ProxyAnimatorListener stateListener;
    @NonNull
    public final ProxyUpdateListener updateProxy;
    @NonNull
    public final ArrayList<ValueAnimator.AnimatorUpdateListener> updateListeners = new ArrayList<>();
    /**
     * Receives every lifecycle callback (start, repeat, end and cancel), not just end.
     */
    @NonNull
    public final ArrayList<Animator.AnimatorListener> endListeners = new ArrayList<>();
    /**
     * Never reset once true; both proxies then drop every callback, even for listeners added
     * later.
     */
    public boolean cancelled;

    public ProxyAnimator(@NonNull ValueAnimator base) {
        this.valueAnimator = base;
        this.stateListener = new ProxyAnimatorListener();
        this.updateProxy = new ProxyUpdateListener();
    }

    public final void addListener(@NonNull Animator.AnimatorListener listener) {
        endListeners.add(listener);
        // Attaching only on the first add keeps one proxy on the animator however many listeners
        // join. After cancel() empties the list, an add attaches it again, but the flag still
        // mutes it.
        if (endListeners.size() == 1) {
            valueAnimator.addListener(stateListener);
        }
    }

    public final void addUpdateListener(@NonNull ValueAnimator.AnimatorUpdateListener listener) {
        updateListeners.add(listener);
        if (updateListeners.size() == 1) {
            valueAnimator.addUpdateListener(updateProxy);
        }
    }

    public final void setDuration(int duration) {
        valueAnimator.setDuration(duration);
    }

    public final void setInterpolator(@NonNull TimeInterpolator interpolator) {
        valueAnimator.setInterpolator(interpolator);
    }

    public final void start() {
        valueAnimator.start();
    }

    public final void cancel() {
        if (cancelled) {
            return;
        }

        cancelled = true;
        valueAnimator.removeUpdateListener(updateProxy);
        valueAnimator.removeListener(stateListener);
        endListeners.clear();
        updateListeners.clear();
    }

    public final boolean isRunning() {
        return valueAnimator.isRunning();
    }

    public final class ProxyUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public final void onAnimationUpdate(ValueAnimator animator) {
            if (cancelled) {
                return;
            }

            for (ValueAnimator.AnimatorUpdateListener item : updateListeners) {
                item.onAnimationUpdate(animator);
            }
        }
    }

    public final class ProxyAnimatorListener implements Animator.AnimatorListener {
        @Override
        public final void onAnimationStart(Animator animator) {
            if (cancelled) {
                return;
            }

            for (Animator.AnimatorListener item : endListeners) {
                item.onAnimationStart(animator);
            }
        }

        @Override
        public final void onAnimationRepeat(Animator animator) {
            if (cancelled) {
                return;
            }

            for (Animator.AnimatorListener item : endListeners) {
                item.onAnimationRepeat(animator);
            }
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            if (cancelled) {
                return;
            }

            for (Animator.AnimatorListener item : endListeners) {
                item.onAnimationEnd(animator);
            }

            // Detaching here means a later start() runs the animation without notifying any
            // listener.
            cancel();
        }

        @Override
        public final void onAnimationCancel(Animator animator) {
            if (cancelled) {
                return;
            }

            for (Animator.AnimatorListener item : endListeners) {
                item.onAnimationCancel(animator);
            }

            cancel();
        }
    }
}
