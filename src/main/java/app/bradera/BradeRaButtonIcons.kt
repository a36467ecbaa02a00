/*
 * Supplies gold buy-coins button drawable resource ids as a SequenceValue: firstOrEmpty returns
 * the enabled button, while lastOrEmpty and getValue return the two disabled-variant fields.
 */
package app.bradera

import app.sequence.SequenceValue
import com.synorio.norbevex.R

class BradeRaButtonIcons : SequenceValue() {
    val goldButtonRes = R.drawable.machine_view_buy_coins_button_gold
    val goldButtonDisabledRes = R.drawable.machine_view_buy_coins_button_gold_disabled
    val goldButtonDisabledAltRes = R.drawable.machine_view_buy_coins_button_gold_disabled

    override fun firstOrEmpty(): Any {
        return goldButtonRes
    }

    override fun lastOrEmpty(): Any {
        return goldButtonDisabledRes
    }

    override fun getValue(): Any {
        return goldButtonDisabledAltRes
    }
}
