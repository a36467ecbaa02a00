// The Fenvivia payment SDK's PayPal tab (shown by the checkout's express tab), which the
// registry does not serve: a progress view and a PayPal button that asks for a token (ClickDispatcher2
// case 0). Without the SDK's web checkout no payment is made: opening it closes the checkout as
// cancelled.
package app.click

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.fenvivia.androidapi.models.SdkRequest

class PayPalFragment : Fragment() {

    lateinit var progressView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val button = Button(context).apply {
            text = "PayPal"
            setOnClickListener(ClickDispatcher2(this@PayPalFragment, 0))
        }
        root.addView(button, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        progressView = ProgressBar(context).apply { visibility = View.GONE }
        root.addView(progressView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return root
    }

    /** The SDK's PayPal web checkout is not there: the checkout closes unpaid. */
    fun startWebViewActivity(token: String) {
        activity?.apply {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    companion object {
        /** The request of the checkout in progress, set by the checkout screen. */
        lateinit var sdkRequest: SdkRequest
    }
}
