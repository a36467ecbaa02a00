/*
 * Handles any error, null included, by resetting the bonus count to 0.
 */
package app.calls

class ErrorHandler2(
  private val rewardsInteractor: RewardsInteractor
) : (Throwable?) -> Unit {

  override fun invoke(throwable: Throwable?) {
    RewardsInteractor.updateBonusCount(rewardsInteractor, 0)
  }
}
