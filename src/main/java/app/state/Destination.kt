package app.state

/** Where a machine screen goes after one of its dialogs has finished. */
sealed class Destination {
    /** The reward of the reward dialog was claimed. */
    object RewardClaimed : Destination()
}
