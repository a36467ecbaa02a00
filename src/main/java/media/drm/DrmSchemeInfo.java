/*
 * Holds a DRM scheme UUID, its data bytes and a flag to force the default license URL; the device
 * check is computed once when the class loads.
 */
package media.drm;

import com.google.android.exoplayer2.util.Util;

import java.util.UUID;

public final class DrmSchemeInfo implements com.google.android.exoplayer2.decoder.CryptoConfig {

    // True on Amazon devices of the AFTM and AFTB models.
    public static final boolean isFireTv =
            "Amazon".equals(Util.MANUFACTURER)
                    && ("AFTM".equals(Util.MODEL) || "AFTB".equals(Util.MODEL));

    public final UUID uuid;
    public final byte[] data;
    public final boolean forceDefaultLicenseUrl;

    public DrmSchemeInfo(UUID uuid, byte[] data, boolean forceDefaultLicenseUrl) {
        this.uuid = uuid;
        // Stored as passed, without copying.
        this.data = data;
        this.forceDefaultLicenseUrl = forceDefaultLicenseUrl;
    }

}
