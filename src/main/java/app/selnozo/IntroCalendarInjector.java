/*
 * Hook that BaseIntroCalendarDialog casts its component to and calls on first attach.
 */
package app.selnozo;

public interface IntroCalendarInjector {
    void inject();
}
