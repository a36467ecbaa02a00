/*
 * Contract the fragment base casts its generated component to before injecting.
 */
package app.garteria;

public interface ClaimKeysInjector {
    public abstract void injectDialog();
}
