package keys

import com.synorio.norbevex.core_common.utils.OneTimeValue
import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetState

/**
 * Wraps a callback for one-time key widget state values and hands every invocation, unchanged, to
 * the wrapped delegate.
 */
class SecondFunctionForwarder(private val delegate: Function1<OneTimeValue<KeyWidgetState>, kotlin.Unit>) :
        Function1<OneTimeValue<KeyWidgetState>, kotlin.Unit> {
    override operator fun invoke(`value`: OneTimeValue<KeyWidgetState>) = delegate.invoke(`value`)
}
