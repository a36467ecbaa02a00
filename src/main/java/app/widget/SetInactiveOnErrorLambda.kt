/*
 * An error handler that sets the widget state to Inactive for any throwable, so the fragment hides
 * the widget.
 */
package app.widget

import com.synorio.norbevex.great_claw.impl.ui.widget.IxnoDorWidgetViewModel
import com.synorio.norbevex.great_claw.impl.ui.widget.model.IxnoDorWidgetState

internal class SetInactiveOnErrorLambda(private val viewModel: IxnoDorWidgetViewModel) :
	(Throwable) -> Unit {

	override fun invoke(throwable: Throwable) {
		viewModel.updateState(IxnoDorWidgetState.Inactive)
	}
}
