package trophy;

/**
 * Fragment-component interface: injectTrophyDetails() injects the fragment that casts its component to it.
 */
public interface TrophyInjector2 {
    void injectTrophyDetails();
}
