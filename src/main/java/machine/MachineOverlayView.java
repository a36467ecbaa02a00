package machine;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the overlays drawn over the machine's stream (the win overlay): a FrameLayout that each
 * overlay inflates its own layout into.
 */
public abstract class MachineOverlayView extends FrameLayout {
    public MachineOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
