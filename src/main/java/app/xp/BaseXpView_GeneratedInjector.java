package app.xp;

/**
 * Component interface for the injection of BaseXpView views.
 */
public interface BaseXpView_GeneratedInjector {
    void injectBaseXpView(BaseXpView INSTANCE);
}
