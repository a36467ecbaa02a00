package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.R;

/**
 * The views of the splash screen (layout activity_splash_screen): its background image over the
 * whole screen.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView splashScreenBackground;

    private ActivitySplashScreenBinding(@NonNull FrameLayout rootView, @NonNull ImageView splashScreenBackground) {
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
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
        ImageView background = rootView.findViewById(R.id.splash_screen_background);
        if (background == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.splash_screen_background));
        }
        return new ActivitySplashScreenBinding((FrameLayout) rootView, background);
    }
}
