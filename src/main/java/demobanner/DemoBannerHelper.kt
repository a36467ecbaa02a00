package demobanner

import app.firebase2.FirebaseSettingsRepository
import com.synorio.norbevex.demo_banner.api.DemoBannerStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Whether the lobby shows the demo room banner: when the remote settings name its image. */
class DemoBannerHelper {
    fun bannerStatus(): Flow<DemoBannerStatus> = flow {
        val imageUrl = FirebaseSettingsRepository.settingsModel?.DEMO_MODE_AD_VIDEO_BANNER
        emit(
            if (imageUrl.isNullOrBlank()) DemoBannerStatus.HiddenStatus
            else DemoBannerStatus.Available(demoBannerImageUrl = imageUrl)
        )
    }
}
