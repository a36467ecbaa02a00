package com.synorio.norbevex.util.dialogs.won

/**
 * Runs when a prize is won in a demo game: passes the machine cost and game session id on to the dialog.
 * */
class DemoPrizeWonAction(
    val dialog: AlveVikDialog,
    val result: AlveVikResult.DemoRegularPrizeWonResult
) : () -> Unit {

    /**
     * Hands the machine cost and game session id to the dialog, which uses the session id as the
     * game result id.
     */
    override fun invoke() {
        val gameSessionId = result.gameSessionId
        val cost = result.wonDialogContentModel.machineCost

        dialog.apply {
            navigateToResult(
                machineCost = cost,
                gameSessionId = gameSessionId
            )
        }
    }
}
