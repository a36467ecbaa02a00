package dailymission;

/**
 * Fragment-component interface: injectDailyMission() injects the fragment that casts its component to it.
 */
public interface DailyMissionInjector {
    void injectDailyMission();
}
