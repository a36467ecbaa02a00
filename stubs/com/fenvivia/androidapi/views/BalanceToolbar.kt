// Stand-in for the Fenvivia payment SDK's checkout toolbar (com.fenvivia.androidapi.views.BalanceToolbar),
// which the registry does not serve: a toolbar whose close action the app's click handler runs.
package com.fenvivia.androidapi.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BalanceToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The close action, run when the toolbar's close button is clicked. */
    @JvmField
    var c: () -> Unit = {}
}
