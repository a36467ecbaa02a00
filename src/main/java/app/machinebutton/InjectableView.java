/*
 * Shared base for several custom views that inject themselves through Hilt while they are being
 * constructed. The variant number picks the concrete view: 0 MainButton, 1 KeyButton, 2
 * RegularControlPanel, 3 BoundedControlPanel, 4 BoundedMachineView, 5 MachineView, 6 BalanceView,
 * 7 TierProgressView, and any other value BaseXpView. The constructor stores the variant and calls
 * inject. inject gets the component from generatedComponent, which creates one
 * ViewComponentManager through componentManager and createComponentManager. Only inject acts
 * differently per variant; in the constructor, componentManager, generatedComponent and
 * createComponentManager every branch does the same thing.
 */
package app.machinebutton;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManager;
import app.controlpanel.KeyButton_GeneratedInjector;
import app.controlpanel.RegularControlPanel_GeneratedInjector;
import app.machine.ui.BoundedMachineView_GeneratedInjector;
import app.machine.ui.MachineView_GeneratedInjector;
import app.views.BaseView;
import app.xp.BaseXpView;
import app.xp.BaseXpView_GeneratedInjector;

import com.synorio.norbevex.feature.machine.ui.MainButton;
import com.synorio.norbevex.feature.machine.ui.controlpanel.KeyButton;
import com.synorio.norbevex.feature.machine.ui.controlpanel.RegularControlPanel;
import com.synorio.norbevex.feature.machine.ui.controlpanel.bounded.BoundedControlPanel;
import com.synorio.norbevex.util.view.game.BoundedMachineView;
import com.synorio.norbevex.util.view.game.MachineView;
import com.synorio.norbevex.util.view.toolbar.BalanceView;
import com.synorio.norbevex.util.view.toolbar.TierProgressView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.BalanceView_GeneratedInjector;
import ui.TierProgressView_GeneratedInjector;
import ui.callbacks.BoundedControlPanel_GeneratedInjector;

public abstract class InjectableView extends BaseView implements GeneratedComponentManager
{
    // Selects which of the views sharing this base is being injected.
    public final int variant;
    /**
     * Null until componentManager first runs, which the constructor's inject triggers; after that,
     * the same manager serves every generatedComponent call.
     */
    public ViewComponentManager componentManager;
    /**
     * Stays true after the first injection, so any later inject call returns without doing
     * anything.
     */
    public boolean injected;

    public InjectableView(Context context, AttributeSet attributeSet, int style, int variant)
    {
        super(context, attributeSet, style);
        // Must be assigned before inject runs, because inject switches on it. Until this line the
        // final field reads 0, so injecting earlier would treat a BalanceView (variant 6) as a
        // MainButton and fail the cast.
        this.variant = variant;
        // Every branch injects during construction: after BaseView's constructor, but before any
        // subclass field initializers or constructor body run.
        switch (variant) {
            case 0:
                inject();
                return;
            case 1:
                inject();
                return;
            case 2:
                inject();
                return;
            case 3:
                inject();
                return;
            case 4:
                inject();
                return;
            case 5:
                inject();
                return;
            case 6:
                inject();
                return;
            case 7:
                inject();
                return;
            default:
                inject();
                return;
        }
    }

    public final ViewComponentManager componentManager()
    {
        // Every branch creates the manager on the first call and returns the cached one after
        // that.
        switch (variant) {
            case 0:
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 1:
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 2:
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 3:
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 4:
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 5:
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 6:
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 7:
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
                return componentManager;
            default:
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
                return componentManager;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Every branch asks the lazily created manager for its component.
        switch (variant) {
            case 0:
                return componentManager().generatedComponent();
            case 1:
                return componentManager().generatedComponent();
            case 2:
                return componentManager().generatedComponent();
            case 3:
                return componentManager().generatedComponent();
            case 4:
                return componentManager().generatedComponent();
            case 5:
                return componentManager().generatedComponent();
            case 6:
                return componentManager().generatedComponent();
            case 7:
                return componentManager().generatedComponent();
            default:
                return componentManager().generatedComponent();
        }
    }

    public final ViewComponentManager createComponentManager() {
        // Passing false asks Hilt's ViewComponentManager for a component without fragment
        // bindings, so the view's component comes from its context rather than from an enclosing
        // Hilt fragment.
        switch (variant) {
            case 0:
                return new ViewComponentManager(this, false);
            case 1:
                return new ViewComponentManager(this, false);
            case 2:
                return new ViewComponentManager(this, false);
            case 3:
                return new ViewComponentManager(this, false);
            case 4:
                return new ViewComponentManager(this, false);
            case 5:
                return new ViewComponentManager(this, false);
            case 6:
                return new ViewComponentManager(this, false);
            case 7:
                return new ViewComponentManager(this, false);
            default:
                return new ViewComponentManager(this, false);
        }
    }

    public void inject() {
        // Each variant casts the component to its own injector interface and this to its own view
        // class. If the variant passed does not match the real subclass, one of those casts throws
        // ClassCastException.
        switch (variant) {
            case 0:
                // Set before calling the injector, so a re-entrant inject during injection does
                // not inject twice.
                if (!injected) {
                    injected = true;
                    ((MainButtonInjector) generatedComponent()).injectMainButton((MainButton) this);
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    // KeyButton's injector takes no argument, but casting this to KeyButton still
                    // requires the view to be one.
                    KeyButton_GeneratedInjector keyButtonInjector = (KeyButton_GeneratedInjector) generatedComponent();
                    KeyButton button = (KeyButton) this;
                    keyButtonInjector.injectKeyButton();
                }
                return;
            case 2:
                if (!injected) {
                    injected = true;
                    ((RegularControlPanel_GeneratedInjector) generatedComponent()).injectRegularControlPanel((RegularControlPanel) this);
                }
                return;
            case 3:
                if (!injected) {
                    injected = true;
                    ((BoundedControlPanel_GeneratedInjector) generatedComponent()).injectBoundedControlPanel((BoundedControlPanel) this);
                }
                return;
            case 4:
                if (!injected) {
                    injected = true;
                    ((BoundedMachineView_GeneratedInjector) generatedComponent()).injectBoundedMachineView((BoundedMachineView) this);
                }
                return;
            case 5:
                if (!injected) {
                    injected = true;
                    ((MachineView_GeneratedInjector) generatedComponent()).injectMachineView((MachineView) this);
                }
                return;
            case 6:
                if (!injected) {
                    injected = true;
                    ((BalanceView_GeneratedInjector) generatedComponent()).injectBalanceView((BalanceView) this);
                }
                return;
            case 7:
                if (!injected) {
                    injected = true;
                    ((TierProgressView_GeneratedInjector) generatedComponent()).injectTierProgressView((TierProgressView) this);
                }
                return;
            default:
                // Any variant outside 0 to 7, such as 8 or -1, ends up here and is injected as a
                // BaseXpView.
                if (!injected) {
                    injected = true;
                    ((BaseXpView_GeneratedInjector) generatedComponent()).injectBaseXpView((BaseXpView) this);
                }
                return;
        }
    }
}
