package app.state

/**
 * Three loading states, sealed so a when over them needs no else branch.
 */
sealed class DialogEvent {

    object Loading : DialogEvent()

    object Loaded : DialogEvent()

    object Failed : DialogEvent()
}
