/*
 * Cast target for the generated component; injectRalneZa runs on first attach.
 */
package ralneza;

public interface RalneZaDialogInjector {
    void injectRalneZa();
}
