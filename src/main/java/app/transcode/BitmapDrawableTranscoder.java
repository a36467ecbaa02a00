/*
 * Wraps a bitmap resource as a BitmapDrawable resource tied to the given Resources.
 */
package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.load.Options;

public final class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapDrawableTranscoder(@NonNull Resources resources) {
        this.resources = resources;
    }

    @Override // app.transcode.ResourceTranscoder
    public final Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> resource, @NonNull Options options) {
        // A null input gives a null result instead of a wrapper.
        if (resource == null) {
            return null;
        }
        // Glide's lazy resource keeps the bitmap resource and the Resources, and builds the
        // BitmapDrawable when it is requested.
        return LazyBitmapDrawableResource.obtain(this.resources, resource);
    }
}
