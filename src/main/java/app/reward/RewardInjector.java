package app.reward;

/**
 * Fragment-component interface: injectReward() injects the fragment that casts its component to it.
 */
public interface RewardInjector {
    void injectReward();
}
