/*
 * Component contract that WidgetBaseFragment casts to and calls injectWidget on once.
 */
package app.widget;

public interface WidgetInjector {
    void injectWidget();
}
