/*
 * Holds typed references to a ConstraintLayout root and the four views beneath it, storing each
 * constructor argument in a public final field; getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.tooltip.impl.AnimatedContentTooltip;
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaNorbevex;

/**
 * Binding for the keys first-time-use layout, holding the GarteRiaNorbevex view, a tooltip and two
 * plain overlay views.
 */
public final class GarteRiaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GarteRiaNorbevex garteRia;

    /**
     * The tooltip is stored as given; nothing in this class shows or positions it.
     */
    @NonNull
    public final AnimatedContentTooltip tooltip;

    @NonNull
    public final View overlayView;

    @NonNull
    public final View shadeView;

    /**
     * overlayView and shadeView are both plain View, so the compiler cannot catch them being
     * passed in swapped order.
     */
    public GarteRiaBinding(@NonNull ConstraintLayout rootView,
            @NonNull GarteRiaNorbevex garteRia,
            @NonNull AnimatedContentTooltip tooltip,
            @NonNull View overlayView, @NonNull View shadeView) {
        this.rootView = rootView;
        this.garteRia = garteRia;
        this.tooltip = tooltip;
        this.overlayView = overlayView;
        this.shadeView = shadeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
