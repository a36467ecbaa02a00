/*
 * No-argument injection hook WelcomeClubDialogBase requires of its generated component.
 */
package app.ui.dialogs;

public interface ClubWelcomeInjector {
    void injectClubWelcome();
}
