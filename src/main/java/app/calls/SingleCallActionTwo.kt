/*
 * Stateless call action; every apply calls fetchWalletHistory on the given api.
 */
package app.calls

import app.api.NorbevexApi

internal object SingleCallActionTwo : CallAction<NorbevexApi, HistoryModel>() {
    override fun apply(source: NorbevexApi) = source.fetchWalletHistory()
}
