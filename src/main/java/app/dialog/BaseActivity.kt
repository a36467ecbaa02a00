package app.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.injection.ActivityInjection
import dagger.hilt.internal.GeneratedComponentManager
import app.firebase2.FirebaseSettingsRepository
import com.synorio.norbevex.ui.main.SplashScreenActivity

/**
 * Base for screens that need loaded settings; any screen other than the splash screen restarts the
 * app flow when the strings model is null.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /** The activity component, built on first use; the Hilt fragment and view bases reach it. */
    private val activityComponent by lazy { ActivityInjection.component(this) }

    override fun generatedComponent(): Any = activityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Settings are not loaded: start over from the splash screen
        if (FirebaseSettingsRepository.stringsModel == null && this !is SplashScreenActivity) {
            SplashScreenActivity.Launcher.launch()
            // Finishing the whole task keeps no stale screen below the relaunched splash screen.
            finishAffinity()
        }
    }
}
