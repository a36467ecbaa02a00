package popup

/** Pairs for the popup queues, under the name the popup callers use. */
typealias PairFactory = util.PairFactory
