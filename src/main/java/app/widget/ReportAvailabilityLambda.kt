/*
 * A function object that forwards a model's deadline, and whether any missions are completed, to
 * the view model's availability reporter.
 */
package app.widget

import com.synorio.norbevex.great_claw.api.model.local.IxnoDorModel
import com.synorio.norbevex.great_claw.impl.ui.widget.IxnoDorWidgetViewModel

internal class ReportAvailabilityLambda(private val viewModel: IxnoDorWidgetViewModel) :
	(IxnoDorModel) -> Unit {

	override fun invoke(ixnoDorModel: IxnoDorModel) {
		viewModel.availabilityReporter.report(
			timeExpired = ixnoDorModel.availableTill,
			hasProgress = ixnoDorModel.completedMissions > 0
		)
	}
}
