/*
 * Keeps the machine key widget in step with the view model's keys status while the fragment is at
 * least STARTED. The outer callable restarts collection on each start, the inner one collects
 * keysStatusFlow, and the collector shows or hides the root view and writes the key balance into
 * the text view.
 */
package app.keywidget

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import scopes.CoroutineScopes
import com.synorio.norbevex.ui.lobby.keywidget.machine.MachineKeyWidgetFragment
import com.synorio.norbevex.ui.lobby.keywidget.model.KeysStatusModel
import kotlinx.coroutines.flow.FlowCollector

class ObserveDataContinuation(private val fragment: MachineKeyWidgetFragment) {

    suspend operator fun invoke() {
        val lifecycle: Lifecycle = CoroutineScopes.lifecycleOf(fragment)
        // repeatOnLifecycle runs the block each time the lifecycle reaches STARTED and cancels it
        // when the lifecycle falls below that state.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ObserveKeysContinuation(fragment)()
        }
    }

    private class ObserveKeysContinuation(private val fragment: MachineKeyWidgetFragment) {

        suspend operator fun invoke() {
            fragment.content.keysStatusFlow.collect(KeysStatusCollector(fragment))
        }

        class KeysStatusCollector(private val fragment: MachineKeyWidgetFragment) :
            FlowCollector<KeysStatusModel> {

            override suspend fun emit(value: KeysStatusModel) : Unit {
                val model: KeysStatusModel = value
                // With no binding there is no view to update, so the value is dropped.
                val binding = fragment.binding ?: return
                // While a rewarded video is ready, the widget is left as it is.
                if (fragment.content.isRewardedVideoReady) {
                    return
                }
                val root = binding.root
                // The root is made visible first, so a root hidden by an earlier NoKeyFeature
                // shows again when a balance arrives.
                root.setVisibility(View.VISIBLE)
                when (model) {
                    is KeysStatusModel.NoKeyFeature -> {
                        root.setVisibility(View.GONE)
                    }

                    else -> {
                        // Every status other than NoKeyFeature is cast to KeyFeatureAvailable; for
                        // example, a balance of 3 is shown as the text 3.
                        val keysBalance = (model as KeysStatusModel.KeyFeatureAvailable).keysBalance
                        binding.text.setText(keysBalance.toString())
                    }
                }
            }
        }
    }
}
