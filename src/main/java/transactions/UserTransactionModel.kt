/*
 * Holds one user transaction record; every field has a default, so the class can be built with no
 * arguments.
 */
package transactions

data class UserTransactionModel(
  val id: String = "",
  val userId: String = "",
  val amount: Int = 0,
  val remainBalance: Int = 0,
  val orderId: String? = null,
  val type: Int = 0,
  val created: Long = 0L,
  val isMaxCapReached: Boolean = false,
)
