package app.calls

/** The wishlist's selected prizes, which the list's handlers update: SelectedPrizeStore. */
typealias ItemPresenter = SelectedPrizeStore
