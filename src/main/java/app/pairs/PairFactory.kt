package app.pairs

/** Pairs for the popup queues are made by util.PairFactory; this name is kept for the code that imports it here. */
typealias PairFactory = util.PairFactory
