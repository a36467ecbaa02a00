package app.presenter

/** What a prize list shows: its loading state until its content arrives. */
sealed class PresenterType {
    object Loading : PresenterType()
    object Content : PresenterType()
}
