/*
 * Injection hook for SkinZenriRenViewBase; it takes no argument and runs from the view's
 * constructors.
 */
package skins.ftue.animation;

public interface SkinZenriRenViewInjector {
    void inject();
}
