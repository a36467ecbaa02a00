/*
 * Hilt's generated component is cast to this, then given the BonusFragment to inject.
 */
package bonus2;

public interface FragmentInjector {
    void injectFragment(BonusFragment fragment);
}
