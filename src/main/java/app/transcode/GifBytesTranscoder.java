package app.transcode;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

/**
 * Returns the GIF's source data as held by its decoder. Frames are not re-encoded.
 */
public final class GifBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override // app.transcode.ResourceTranscoder
    public final Resource<byte[]> transcode(@NonNull Resource<GifDrawable> resource, @NonNull Options options) {
        ByteBuffer buffer = resource.get().getBuffer().asReadOnlyBuffer();
        // Uses the backing array directly only when it covers the whole buffer, otherwise copies
        // through a separate view, leaving the position of the decoder's buffer unchanged.
        byte[] bytes = ByteBufferUtil.toBytes(buffer);
        return new BytesResource(bytes);
    }
}
