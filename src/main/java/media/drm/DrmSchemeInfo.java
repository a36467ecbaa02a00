package media.drm;

import il.a0_2;

import java.util.UUID;

public final class DrmSchemeInfo implements vj.b_2 {

    // True on Amazon devices of the AFTM and AFTB models.
    public static final boolean isFireTv =
            "Amazon".equals(a0_2.c)
                    && ("AFTM".equals(a0_2.d) || "AFTB".equals(a0_2.d));

    public final UUID uuid;
    public final byte[] data;
    public final boolean forceDefaultLicenseUrl;

    /**
     * The array is kept by reference, not copied, so later writes by the caller show through.
     */
    public DrmSchemeInfo(UUID uuid, byte[] data, boolean forceDefaultLicenseUrl) {
        this.uuid = uuid;
        this.data = data;
        this.forceDefaultLicenseUrl = forceDefaultLicenseUrl;
    }

}
