/*
 * Cross-fades two weakly held views: animateTo drives the first view's alpha to the target and the
 * second's to its complement, and switches whether the second view takes focus and clicks. Starts
 * are spaced through a main-thread handler, so each fade begins no sooner than the previous fade's
 * duration after that one started; lastShowTime and minDelay carry this between calls.
 */
package ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

// Controller for animation of two views
public final class CrossFadeController {
    public final int durationMs;
    public final boolean immediate;
    @NonNull
    public final Handler handler;
    @NonNull
    public final WeakReference<View> firstViewRef;
    @NonNull
    public final WeakReference<View> secondViewRef;

    /**
     * Milliseconds that must pass after lastShowTime before another start; it begins as the
     * duration and becomes each started fade's duration.
     */
    public long minDelay;
    public long lastShowTime;

    public ProxyAnimator animator;

    public CrossFadeController(@NonNull FrameLayout first,
                               @NonNull View second,
                               int duration) {
        this.firstViewRef = new WeakReference<>(first);
        this.secondViewRef = new WeakReference<>(second);
        this.durationMs = duration;
        this.immediate = true;
        this.handler = new Handler(Looper.getMainLooper());
        this.minDelay = duration;
    }

    public View getSecondView() {
        return secondViewRef.get();
    }

    public View getFirstView() {
        return firstViewRef.get();
    }

    public final void animateTo(float pos) {
        View first = getFirstView();
        View second = getSecondView();
        if (first == null || second == null) {
            return;
        }
        if (!immediate && animator != null && animator.isRunning()) {
            animator.cancel();
        }

        float startPos = 0f;
        View child = getFirstView();
        if (child != null) {
            startPos = child.getAlpha();
        }

        // Only an exact 1.0f target counts as shown; any other value, even 0.99f, takes the branch
        // that makes the second view interactive.
        int setVisible = pos == 1.0f ? 1 : 0;

        final float endPos = pos;
        // The start alpha is read on the first frame, not now, because a delayed start can run
        // after the alpha changed; NaN marks it as not yet read.
        final float[] from = {Float.NaN};
        animator = new ProxyAnimator(ValueAnimator.ofFloat(startPos, pos));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator update) {
                View first = getFirstView();
                View second = getSecondView();
                if (Float.isNaN(from[0])) {
                    from[0] = first != null ? first.getAlpha() : (float) update.getAnimatedValue();
                }
                // The eased fraction blends from the captured alpha to the target: going from 0.3
                // to 1.0 at fraction 0.5 gives 0.65 on the first view and 0.35 on the second.
                float pos = from[0] + (endPos - from[0]) * update.getAnimatedFraction();
                if (first != null) {
                    first.setAlpha(pos);
                }
                if (second != null) {
                    second.setAlpha(1 - pos);
                }
            }
        });


        animator.setInterpolator(new DecelerateInterpolator());
        int duration = durationMs;

        if (setVisible == 1) {
            // When the first view is driven to full opacity, the second view loses focus and
            // clicks only once the fade ends.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    View first = getFirstView();
                    View second = getSecondView();
                    if (first == null || second == null) {
                        return;
                    }

                    second.setFocusable(false);
                    second.setClickable(false);
                }
            });

            if (!immediate) {
                float diff = 1 - startPos;
                duration = (int) (duration * diff);
            }
        } else {
            // For any other target, the second view becomes focusable and clickable as soon as the
            // fade starts.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    View first = getFirstView();
                    View second = getSecondView();
                    if (first == null || second == null) {
                        return;
                    }

                    second.setFocusable(true);
                    second.setClickable(true);
                }
            });
            if (!immediate) {
                duration = (int) (duration * startPos);
            }
        }

        animator.setDuration(duration);

        if (!immediate) {
            startAnimation(duration);
        } else {
            // Let the previously started animation finish before starting the next one
            long now = System.currentTimeMillis();
            // Time since the last start: with minDelay 300 and a start 120 ms ago, the start is
            // posted to run after 180 ms.
            long delay = now - lastShowTime;

            if (delay >= minDelay) {
                startAnimation(duration);
            } else {
                final int delayedDuration = duration;
                handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        startAnimation(delayedDuration);
                    }
                }, minDelay - delay);
            }
        }
    }

    /**
     * Reads the field when it runs, so a posted start launches whatever animator animateTo
     * assigned last. Storing the start time and this duration makes the next animateTo wait for
     * this fade.
     */
    public void startAnimation(int duration) {
        ProxyAnimator animator = this.animator;
        if (animator == null) {
            return;
        }

        lastShowTime = System.currentTimeMillis();
        minDelay = duration;
        animator.start();
    }
}
