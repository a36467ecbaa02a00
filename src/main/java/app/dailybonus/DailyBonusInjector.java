package app.dailybonus;

/**
 * Fragment-component interface: injectDailyBonus() injects the fragment that casts its component to it.
 */
public interface DailyBonusInjector {
    void injectDailyBonus();
}
