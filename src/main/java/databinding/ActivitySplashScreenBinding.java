/*
 * Binds the splash layout. inflate inflates activity_splash_screen, optionally adds it to a parent
 * and passes the root to bind. bind looks up the one required child by id, so a layout without it
 * fails right here with a NullPointerException naming the id. The root is cast to FrameLayout, so
 * any other root type throws ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synorio.norbevex.R;

/**
 * Binding for activity_splash_screen: the full-screen splash background image.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView splashScreenBackground;

    public ActivitySplashScreenBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView splashScreenBackground) {
        this.rootView = rootView;
        this.splashScreenBackground = splashScreenBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so root stays the layout's own top view, which bind casts;
        // the view is then added by hand only when asked, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
        int id = R.id.splashScreenBackground;
        ImageView splashScreenBackground = ViewBindings.findChildViewById(rootView, id);
        if (splashScreenBackground == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivitySplashScreenBinding((FrameLayout) rootView, splashScreenBackground);
    }
}
