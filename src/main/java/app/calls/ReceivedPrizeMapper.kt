package app.calls

/** The user's prizes of a prizes answer as received prizes: ReceivedPrizeListConverter. */
internal typealias ReceivedPrizeMapper = ReceivedPrizeListConverter
