/*
 * Subclasses the ConstraintLayout Flow helper unchanged, adding only a default tag limit of zero.
 */
package com.synorio.norbevex.util.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.helper.widget.Flow

class TagsGroupFlow(context: Context, attrs: AttributeSet?) : Flow(context, attrs) {

    companion object {
        const val DEFAULT_TAG_LIMIT = 0
    }
}
