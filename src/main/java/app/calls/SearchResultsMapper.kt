package app.calls

/** The found entries that are addresses: AddressFilterMapper. */
typealias SearchResultsMapper = AddressFilterMapper
