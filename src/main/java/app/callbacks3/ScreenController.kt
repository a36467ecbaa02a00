package app.callbacks3

import transactions.UserTransactionModel

interface ScreenController {
    val count: Int
    val progress: Float
    val state: Int
    val view: Any?
    val model: Any?
    val camera: UserTransactionModel?
    /** The balance after the last transaction seen (the balance baseline, [state]). */
    fun getCurrentBalance(): Int = state
    fun initialize()
    fun start()
    fun stop()
    fun pause()
    fun clear()
    /**
     * Advances the animation by a fractional step count; the action code selects what is animated.
     */
    fun animate(deltaSteps: Float, action: Int)
}
