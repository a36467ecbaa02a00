/*
 * Turns one event message sample into a Metadata with a single EventMessage, reading two
 * null-terminated strings, two unsigned 32-bit numbers, and then the remaining bytes up to the
 * buffer limit as message data.
 */
package metadata;

import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.ByteBuffer;
import java.util.Arrays;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

public final class EventMessageDecoder extends SimpleMetadataDecoder {
    @Override
    public final Metadata decode(MetadataInputBuffer metadataSample, ByteBuffer byteBuffer) {
        byte[] array = byteBuffer.array();
        int limit = byteBuffer.limit();
        ParsableByteArray parsableByteArray = new ParsableByteArray(array, limit);
        String readString = parsableByteArray.readNullTerminatedString();
        // getClass() throws NullPointerException if no string could be read, so a payload cut
        // short fails here.
        readString.getClass();
        String readString2 = parsableByteArray.readNullTerminatedString();
        readString2.getClass();
        // Each value is four big-endian bytes, so 00 00 03 E8 reads as 1000.
        long readUnsignedInt = parsableByteArray.readUnsignedInt();
        long readUnsignedInt2 = parsableByteArray.readUnsignedInt();
        byte[] messageData = Arrays.copyOfRange(parsableByteArray.getData(), parsableByteArray.getPosition(), parsableByteArray.limit());
        return new Metadata(new EventMessage(readString, readString2, readUnsignedInt, readUnsignedInt2, messageData));
    }
}
