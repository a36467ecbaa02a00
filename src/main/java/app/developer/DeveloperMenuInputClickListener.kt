package app.developer

import android.view.View
import com.synorio.norbevex.model.api.user.EditDeveloperModel
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment
import app.ui.binding2.SettingsFormBinding

/**
 * Behaviour is picked by mode: 0 clears the country code, 1 sends the keys balance, 3 the coins
 * balance, any other value sends the calendar day.
 */
class DeveloperMenuInputClickListener constructor(private val fragment: NorbevexDeveloperMenuFragment,
                                                  private val binding: SettingsFormBinding,
                                                  private val mode: Int): View.OnClickListener {
    constructor(binding: SettingsFormBinding, fragment: NorbevexDeveloperMenuFragment): this(fragment,
        binding, 0)

    override fun onClick(v: View?) {
      when (mode) {
          0 -> {
              binding.passEdit.setText("")
              fragment.viewModel.devPrefs.forcedStoreCountry = ""
          }

          1 -> {
              // Empty or non-numeric input is sent as a profit of 0 rather than skipped.
              fragment.viewModel.saveDeveloperModel(EditDeveloperModel(keysBalance = binding.userEdit.text.toString().toIntOrNull() ?: 0), NoOpAction)
          }

          3 -> {
              // Empty or non-numeric input is sent as a balance of 0.
              fragment.viewModel.saveDeveloperModel(EditDeveloperModel(balance = binding.portEdit.text.toString().toIntOrNull() ?: 0), NoOpAction)
          }
          else ->{
              // Empty or non-numeric input falls back to 1, so it still passes the range check and
              // gets sent.
              val hostCountry = binding.hostEdit.text.toString().toIntOrNull() ?: 1
              // Values outside 1..28 are dropped without any feedback.
              if (hostCountry in 1..28) fragment.viewModel
            .saveDeveloperModel(EditDeveloperModel(currentCalendarDay = hostCountry), NoOpAction)}
      }
    }
}
