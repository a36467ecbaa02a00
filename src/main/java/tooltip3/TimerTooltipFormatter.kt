/*
 * Renders one countdown value into tooltip text. It formats the remaining time as hours, minutes
 * and seconds and inserts it with the multiplier into the feature's localized message. It then
 * appends the formatted level reward after a coin icon and hands the result to the setter.
 */
package tooltip3

import android.text.SpannableString
import android.text.style.ImageSpan

import app.AppContext
import com.synorio.norbevex.R
import app.util.dateformat.TimeFormatter
import common.util.FormatUtils
import app.norbevex.StringResources

class TimerTooltipFormatter(
    val onRender: TooltipTextSetter,
    val feature: BoostXpUpdater,
) : Function1<Long, Unit> {
    override fun invoke(remaining: Long) {
        val formatted = TimeFormatter.formatDuration(remaining, "%d:%02d:%02d")
        val reward = FormatUtils.formatAmount(feature.levelReward)
        val text: CharSequence
        // When the reward can't be formatted, the tooltip is cleared to empty text instead of
        // showing a message.
        if (reward == null) {
            text = ""
        } else {
            val message = StringResources.getString(feature.stringKey, arrayOf<Any>(feature.multiplier, formatted))
            // The reward goes on a new line after the icon placeholder and a space.
            val string = SpannableString("$message\n@ $reward")
            // The '@' placeholder is replaced by the coin icon.
            val x = string.indexOf('@', ignoreCase = true)
            string.setSpan(ImageSpan(AppContext.get(), R.drawable.coin_tooltip_outlined, 1), x, x + 1, 18)
            text = string
        }
        onRender.invoke(text)
    }
}
