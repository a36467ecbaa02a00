/*
 * Injects a FrameLayout subclass from its view component during construction, whichever of the two
 * constructors runs. generatedComponent builds the ViewComponentManager on first use and returns
 * that same manager afterwards.
 */
package app.bradera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.MachineControlSkinView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class MachineControlSkinBase extends FrameLayout implements GeneratedComponentManager {
  public ViewComponentManager componentManager;
  public boolean injected = false;
  public MachineControlSkinBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!injected) {
      injected = true;
      // Injection starts only after super(...) has finished. The cast throws ClassCastException
      // unless this object is a MachineControlSkinView, the type the injector takes.
      MachineControlSkinInjector injector = (MachineControlSkinInjector) generatedComponent();
      MachineControlSkinView view = (MachineControlSkinView) this;
      injector.injectMachineControlSkinView(view);
    }
  }
  @Override
public final Object generatedComponent() {
  // Unlike the dialog bases this is not locked. It creates the manager lazily and reuses it
  // afterwards.
  if (componentManager == null) {
    componentManager = new ViewComponentManager(this, false);
  }
  return componentManager.generatedComponent();
}
  public MachineControlSkinBase(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (!injected) {
      injected = true;
      MachineControlSkinInjector injector = (MachineControlSkinInjector) generatedComponent();
      MachineControlSkinView view = (MachineControlSkinView) this;
      injector.injectMachineControlSkinView(view);
    }
  }
}
