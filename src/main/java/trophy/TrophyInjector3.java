package trophy;

/**
 * Fragment-component interface: injectTrophyList() injects the fragment that casts its component to it.
 */
public interface TrophyInjector3 {
    void injectTrophyList();
}
