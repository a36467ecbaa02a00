package transactiontypes

/**
 * The named kinds of coin transaction, looked up by the server's type code (value). No kind is
 * named in this code base yet, so every code reads as unnamed (null).
 */
enum class CoinTransactionType(val value: Int)
