package metadata;

import androidx.datastore.preferences.protobuf.g_2;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import parser.SectionBuffer;

import java.nio.ByteBuffer;
import java.util.Arrays;

import decoder.MetadataSample;

/**
 * Decodes an event message payload: two null-terminated strings, two unsigned 32-bit values, then
 * the rest of the buffer as message data.
 */
public final class EventMessageDecoder extends g_2 {
    @Override
    public final Metadata x(MetadataSample metadataSample, ByteBuffer byteBuffer) {
        byte[] array = byteBuffer.array();
        int limit = byteBuffer.limit();
        SectionBuffer parsableByteArray = new SectionBuffer(array, limit);
        String readString = parsableByteArray.readString();
        // getClass() forces a NullPointerException if readString returned null, so a truncated
        // string fails here rather than later.
        readString.getClass();
        String readString2 = parsableByteArray.readString();
        readString2.getClass();
        long readUnsignedInt = parsableByteArray.readUnsignedInt();
        long readUnsignedInt2 = parsableByteArray.readUnsignedInt();
        // Everything from the current position to the limit is copied, so an empty remainder
        // yields an empty array.
        byte[] messageData = Arrays.copyOfRange(parsableByteArray.data, parsableByteArray.position, parsableByteArray.limit);
        return new Metadata(new EventMessage(readString, readString2, readUnsignedInt, readUnsignedInt2, messageData));
    }
}
