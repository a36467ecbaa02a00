package extensions

import android.os.Bundle

/** The bundle, or null when it holds nothing. */
fun Bundle.takeIfNotEmpty(): Bundle? = takeIf { !it.isEmpty }
