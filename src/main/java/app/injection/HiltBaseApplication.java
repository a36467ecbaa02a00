package app.injection;

import app.base.BaseApplication;
import app.bridge.InAppModuleHolder;
import app.context.ContextModule;
import app.core.AppModule;
import app.flow.FlowModule;
import app.gson.GsonModule;
import app.module.ModuleOwner;

import com.synorio.norbevex.NorbevexApp;
import com.synorio.norbevex.skins_makeover_carousel.layout.SkinsMakeoverComponent;
import com.synorio.norbevex.skins_makeover_carousel.layout.SkinsMakeoverModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Application base that owns the AppComponent and injects the app once, at startup.
 */
public abstract class HiltBaseApplication extends BaseApplication implements GeneratedComponentManager {
    public boolean injected = false;
    /**
     * The supplier runs when the manager first needs the component. That means the application
     * instance passed to ContextModule already exists at that point.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        public final AppComponent get() {
            ContextModule contextModule = new ContextModule(HiltBaseApplication.this);
            InAppModuleHolder inAppModuleHolder = new InAppModuleHolder();
            AppModule coreModule = new AppModule();
            // The 0 is passed straight to the module's constructor; its meaning is defined there.
            SkinsMakeoverModule carouselPresenterModule = new SkinsMakeoverModule(0);
            ModuleOwner moduleOwner = new ModuleOwner();
            FlowModule flowModule = new FlowModule();
            AppModule cacheModule = new AppModule();
            FlowModule flowModule2 = new FlowModule();
            SkinsMakeoverComponent skinsMakeoverComponent = new SkinsMakeoverComponent();
            GsonModule gsonModule = new GsonModule();
            AppModule analyticsModule = new AppModule();
            // Argument order must match the AppComponent constructor. Several arguments share a
            // type (AppModule, FlowModule), so a swap still compiles but wires the wrong module.
            return new AppComponent(inAppModuleHolder, contextModule, coreModule, carouselPresenterModule, moduleOwner, flowModule, cacheModule, flowModule2, skinsMakeoverComponent, gsonModule, analyticsModule);
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    /**
     * Injects before super.onCreate(), so the base class sees filled fields. The flag stops a
     * second call from injecting again.
     */
    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ((AppInjector) generatedComponent()).inject((NorbevexApp) this);
        }
        super.onCreate();
    }
}
