package app.resources

import androidx.annotation.StringRes
import app.AppContext

/** The app's string resource with its placeholders filled from args. */
fun formatString(@StringRes resId: Int, vararg args: Any?): String = AppContext.get().getString(resId, *args)
