package formatting

import android.widget.TextView

/** Shows the number in the text view, grouped with commas. */
fun setNumberFormatted(number: Int, view: TextView) {
    view.text = common.util.formatThousands(number)
}
