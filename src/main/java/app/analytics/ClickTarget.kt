package app.analytics

/** The buttons of the winners offer, under the name its claim button uses. */
typealias ClickTarget = app.analytics2.PurchaseAnalytics
