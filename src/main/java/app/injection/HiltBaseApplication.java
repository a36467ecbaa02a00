/*
 * Gives the application its dependency graph and injects the app object once at startup.
 * componentManager holds a supplier that builds an AppComponent from eleven newly made modules,
 * with the app itself as the ContextModule's context. ApplicationComponentManager runs that
 * supplier on the first generatedComponent() request and returns the same component afterward.
 * onCreate injects through that component before calling super.onCreate(), so injection has
 * already happened when BaseApplication's onCreate runs.
 */
package app.injection;

import app.base.BaseApplication;
import appcontext.ContextModule;
import async.DownloadsModule;
import core.CoreModule;
import data.DataModule;
import features.FeatureModule;
import serialization.SerializationModule;

import com.synorio.norbevex.NorbevexApp;
import com.synorio.norbevex.skins_makeover_carousel.layout.CarouselModule;
import com.synorio.norbevex.skins_makeover_carousel.layout.MakeoverModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseApplication extends BaseApplication implements GeneratedComponentManager {
    /**
     * Guards onCreate so the app object is injected at most once per instance.
     */
    public boolean injected = false;
    /**
     * The anonymous supplier captures HiltBaseApplication.this and runs only when the component is
     * first requested, not at field initialisation.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        public final AppComponent get() {
            ContextModule contextModule = new ContextModule(HiltBaseApplication.this);
            CoreModule coreModule = new CoreModule();
            DataModule calendarDataModule = new DataModule();
            MakeoverModule makeoverModule = new MakeoverModule(0);
            DownloadsModule downloadsModule = new DownloadsModule();
            FeatureModule featureModule = new FeatureModule();
            DataModule freePlayDataModule = new DataModule();
            FeatureModule missionsFeatureModule = new FeatureModule();
            CarouselModule carouselModule = new CarouselModule();
            SerializationModule serializationModule = new SerializationModule();
            DataModule assetsDataModule = new DataModule();
            // Argument order must match the AppComponent constructor. Several arguments share a
            // type (DataModule, FeatureModule), so a swap still compiles but wires the wrong module.
            return new AppComponent(coreModule, contextModule, calendarDataModule, makeoverModule, downloadsModule, featureModule, freePlayDataModule, missionsFeatureModule, carouselModule, serializationModule, assetsDataModule);
        }
    });

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager, which creates the component on first use and hands back that
        // same instance on each later call.
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag is set before injecting, so if inject throws it stays true and a later onCreate
        // will not retry. The cast to NorbevexApp throws ClassCastException for any subclass that
        // is not a NorbevexApp.
        if (!this.injected) {
            this.injected = true;
            ((AppInjector) generatedComponent()).inject((NorbevexApp) this);
        }
        super.onCreate();
    }
}
