package trophy;

/**
 * Fragment-component interface: injectTrophy() injects the fragment that casts its component to it.
 */
public interface TrophyInjector {
    void injectTrophy();
}
