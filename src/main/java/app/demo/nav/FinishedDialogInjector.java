/*
 * Component hook whose no-argument inject runs when a finished dialog first attaches.
 */
package app.demo.nav;

public interface FinishedDialogInjector
{
    void inject();
}
