/*
 * Cast target for the generated component; injectDetail runs on first attach.
 */
package developer;

public interface DeveloperDetailInjector {
    void injectDetail();
}
