/*
 * FrameLayout that holds a_2 storage, exposed through getDisposableBag. It calls the storage's d()
 * when the view is detached from its window, before the framework's own detach handling runs.
 */
package app.view.rx

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ms.a_2

open class DisposableFrameLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : FrameLayout(context, attrs, defStyle) {
    @JvmField
    val disposableStorage = a_2()

    fun getDisposableBag(): a_2 = disposableStorage

    override fun onDetachedFromWindow() {
        disposableStorage.d()
        super.onDetachedFromWindow()
    }
}
