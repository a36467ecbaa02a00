/*
 * Component hook whose no-argument inject runs when a key widget fragment first attaches.
 */
package app.keywidget;

public interface KeyWidgetInjector
{
    void inject();
}
