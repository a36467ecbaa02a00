package activities;

import com.synorio.norbevex.ui.main.SplashScreenActivity;

/** The activity component's injector of the splash screen. */
public interface ComponentManagerOwner {
    void injectSplashScreenActivity(SplashScreenActivity activity);
}
