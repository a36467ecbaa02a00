package lobbyflow

/**
 * What started the lobby's adding animation, and how many finished reward animations
 * (LobbyViewModel.registerUpdate calls) it waits for before it plays. The second entry opens the
 * promotions instead of playing the animation.
 */
enum class AddingAnimationInitiator(val requiredCount: Int) {
    REWARD_DIALOG(1),
    PROMOTIONS(1),
    ROLLING_OFFER(4),
    CALENDAR(1),
    TIME_LIMITED_PERSONAL_OFFER(4),
}
