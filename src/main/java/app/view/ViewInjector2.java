package app.view;

import com.synorio.norbevex.util.view.RingTimerView;

/**
 * Component interface for the injection of RingTimerView views.
 */
public interface ViewInjector2 {
    void injectRingTimerView(RingTimerView INSTANCE);
}
