/*
 * Sends a named latency measurement, with its type and duration in milliseconds, together with
 * device details through the API. The device model, SDK level, country code, SIM country and
 * memory use are read each time the function is invoked, not when it is built.
 */
package app.calls

import android.os.Build
import app.api.NorbevexApi
import app.device.AppContext
import com.synorio.norbevex.model.api.game.LatencyMeasureModel
import common.util.FormatUtils
import common.util.SystemInfo

class SendLatencyMeasureLambda(private val measureName: String, private val measureType: String, private val durationMs: Long, private val repository: MachineRepository) : (NorbevexApi) -> Any? {
	override fun invoke(api: NorbevexApi): Any? {
		val deviceModel: String = Build.MODEL
		val osVersion: String = Build.VERSION.SDK_INT.toString()
		// A missing country code becomes an empty string, and any value is lowercased.
		val countryCode: String = repository.userModelPrefs.countryCode.orEmpty().lowercase()
		// The SIM country is passed through FormatUtils.nullIfBlank, so the model field is
		// nullable.
		val simCountry: String? = FormatUtils.nullIfBlank(AppContext.getSimCountry(AppContext.getContext()))
		val memoryUsed: Long? = SystemInfo.getMemoryUsed()
		// The platform field is always the literal android.
		val model: LatencyMeasureModel = LatencyMeasureModel(measureName, measureType, durationMs, deviceModel, "android", osVersion, countryCode, simCountry, memoryUsed)
		return api.sendMeasure(model)
	}
}
