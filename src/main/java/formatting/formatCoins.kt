package formatting

/** A coin amount grouped with commas, for example 12,500; empty when there is none. */
fun formatCoins(coins: Int?): String = coins?.let { common.util.formatThousands(it) }.orEmpty()
