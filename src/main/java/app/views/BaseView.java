package app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the injected custom views (machine view, control panels, buttons, toolbar views): a
 * FrameLayout that each view inflates its own layout into.
 */
public abstract class BaseView extends FrameLayout {
    public BaseView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
    }
}
