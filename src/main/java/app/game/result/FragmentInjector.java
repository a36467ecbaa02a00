/*
 * Component hook that injects a LevelUpAnimationDialog passed to it.
 */
package app.game.result;

public interface FragmentInjector
{
    void injectFragment(LevelUpAnimationDialog INSTANCE);
}
