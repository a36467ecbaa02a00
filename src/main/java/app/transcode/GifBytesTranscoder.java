package app.transcode;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import bytes.BytesResource;

import gif.GifDrawable;

import com.bumptech.glide.load.Options;

import util.ByteBufferUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Returns the GIF's source data as held by its decoder. Frames are not re-encoded.
 */
public final class GifBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override // app.transcode.ResourceTranscoder
    public final Resource<byte[]> transcode(@NonNull Resource<GifDrawable> resource, @NonNull Options options) {
        ByteBuffer buffer = resource.get().state.frameLoader.decoder.getData().asReadOnlyBuffer();
        AtomicReference bufferRef = ByteBufferUtil.BUFFER_REF;
        ByteBufferUtil.BackingArray backingArray;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            backingArray = new ByteBufferUtil.BackingArray(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            backingArray = null;
        }
        byte[] bytes;
        // Use the backing array directly only when it covers the whole buffer, otherwise copy
        if (backingArray != null && backingArray.offset == 0 && backingArray.limit == backingArray.data.length) {
            bytes = buffer.array();
        } else {
            // Reading through a separate view leaves the position of the decoder's buffer
            // unchanged.
            ByteBuffer readOnlyBuffer = buffer.asReadOnlyBuffer();
            bytes = new byte[readOnlyBuffer.limit()];
            ((Buffer) readOnlyBuffer).position(0);
            readOnlyBuffer.get(bytes);
        }
        return new BytesResource(bytes);
    }
}
