/*
 * Hook that BaseSelnoZoDialog casts its component to and calls on first attach.
 */
package app.selnozo;

public interface SelnoZoInjector {
    void inject();
}
