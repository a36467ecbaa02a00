package activities;

import com.synorio.norbevex.ui.main.NorbevexMainActivity;

/** The activity component's injector of the main activity. */
public interface GeneratedComponentOwner {
    void injectNorbevexMainActivity(NorbevexMainActivity activity);
}
