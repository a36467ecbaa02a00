/*
 * Turns a decoded bitmap into encoded image bytes by compressing it into memory with fixed
 * settings.
 */
package app.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.Options;

public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    /**
     * Fixed at JPEG, quality 100 on Bitmap.compress's 0 to 100 scale; no option passed to
     * transcode changes them.
     */
    public final int quality = 100;

    @Override // app.transcode.ResourceTranscoder
    public final Resource<byte[]> transcode(@NonNull Resource<Bitmap> resource, @NonNull Options options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = resource.get();
        Bitmap.CompressFormat compressFormat = this.compressFormat;
        int quality = this.quality;
        bitmap.compress(compressFormat, quality, byteArrayOutputStream);
        // Recycled only after compress has read the bitmap, so the bytes are complete before the
        // bitmap can be released.
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }
}
