/*
 * A function object that ignores its argument and always returns the result it was built with.
 */
package ui.dialog.prize

import com.synorio.norbevex.util.dialogs.won.AlveVikResult

class AlveVikResultProvider(val result: AlveVikResult) :
    (AlveVikResult) -> AlveVikResult {
    override fun invoke(wonResult: AlveVikResult): AlveVikResult {
        return result
    }
}
