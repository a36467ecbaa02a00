package app.sequence

/** The kinds of skin sequences are SequenceType; this name is kept for the skin classes that use it. */
typealias Type = SequenceType
