package dialogs.tutorials;

/**
 * Fragment-component interface: injectTutorial() injects the fragment that casts its component to it.
 */
public interface TutorialInjector {
    void injectTutorial();
}
