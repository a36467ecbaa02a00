package app.base;

import android.app.Application;

/**
 * Root of the application classes: the plain Android Application that HiltBaseApplication builds
 * its component on.
 */
public abstract class BaseApplication extends Application {
}
