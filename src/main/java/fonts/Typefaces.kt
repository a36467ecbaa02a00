/*
 * Names the app's two fonts by resource id, which FontLoader.loadFont accepts.
 */
package fonts

import androidx.annotation.FontRes
import com.synorio.norbevex.R

/** The app's own fonts. */
enum class Typefaces(@FontRes val fontRes: Int) {
    NEURON_HEAVY(R.font.neuron_heavy),
    NEURON_EXTRA_BOLD(R.font.neuron_extra_bold),
}
