/*
 * Both constructors take the same path: get the generated component from a view component manager
 * built on first use, cast it to QueueDrawerInjector, and inject this view as a QueueDrawerLayout.
 * The two differ only in passing a default style attribute to FrameLayout.
 */
package ui.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.synorio.norbevex.ui.main.drawers.QueueDrawerLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class that injects {@link QueueDrawerLayout} through Hilt when it is created.
 */
public abstract class QueueDrawerLayoutBase extends FrameLayout implements GeneratedComponentManager {
  public ViewComponentManager componentManager;

  public boolean injected;

  public QueueDrawerLayoutBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The flag limits injection to one call per instance; the cast means only QueueDrawerLayout
    // instances get past this without a ClassCastException.
    if (!injected) {
      injected = true;
      ((QueueDrawerInjector) generatedComponent()).inject((QueueDrawerLayout) this);
    }
  }

  public QueueDrawerLayoutBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!injected) {
      injected = true;
      ((QueueDrawerInjector) generatedComponent()).inject((QueueDrawerLayout) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Built on demand because the constructors call this method while the field is still null.
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }
}
