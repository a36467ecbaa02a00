/*
 * Decodes a DVB application information table section into AppInfoTable entries. Each entry pairs
 * an application control code with a URL made by joining a transport protocol URL base and a
 * simple location extension. The decoder returns null when the first byte is not the expected
 * table id or when no application yields both URL parts.
 */
package metadata.dvb;

import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

import com.google.android.exoplayer2.util.ParsableBitArray;

import java.nio.charset.StandardCharsets;

public final class DvbAppInfoDecoder extends SimpleMetadataDecoder {
    @Override
    public final Metadata decode(MetadataInputBuffer metadataSample, ByteBuffer byteBuffer) {
        byte tableId = byteBuffer.get();
        Metadata metadata = null;
        // Only table id 116 (0x74) is parsed; any other first byte leaves metadata null.
        if (tableId == 116) {
            ParsableBitArray bitReader = new ParsableBitArray(byteBuffer.array(), byteBuffer.limit());
            bitReader.skipBits(12);
            // The 12-bit section length counts from the current byte. For example, a length of 40
            // read at byte 3 gives sectionEnd 43 and dataEnd 39, which excludes the 4-byte CRC.
            int sectionEnd = bitReader.readBits(12) + bitReader.getBytePosition();
            int dataEnd = sectionEnd - 4;
            bitReader.skipBits(44);
            // Skips fixed header fields, then the common descriptor loop, whose byte length comes
            // from the 12-bit field.
            bitReader.skipBytes(bitReader.readBits(12));
            // The 16-bit application loop length is skipped; the loop below is bounded by dataEnd
            // instead.
            bitReader.skipBits(16);
            ArrayList arrayList = new ArrayList();
            while (bitReader.getBytePosition() < dataEnd) {
                // Skips the 48-bit application identifier, then reads the control code that is
                // stored in the entry.
                bitReader.skipBits(48);
                int controlCode = bitReader.readBits(8);
                bitReader.skipBits(4);
                int descriptorsEnd = bitReader.readBits(12) + bitReader.getBytePosition();
                String urlBase = null;
                String urlExtension = null;
                while (bitReader.getBytePosition() < descriptorsEnd) {
                    int descriptorTag = bitReader.readBits(8);
                    int descriptorLength = bitReader.readBits(8);
                    int descriptorEnd = bitReader.getBytePosition() + descriptorLength;
                    // Tag 2 carries a protocol id, and only protocol id 3 yields a URL base. Tag
                    // 21 carries the extension as raw ASCII of descriptorLength bytes.
                    if (descriptorTag == 2) {
                        int protocolId = bitReader.readBits(16);
                        bitReader.skipBits(8);
                        if (protocolId == 3) {
                            // Each selector entry is a length-prefixed base followed by a count of
                            // length-prefixed extensions, which are skipped. If several bases
                            // appear, the last one read is kept.
                            while (bitReader.getBytePosition() < descriptorEnd) {
                                int urlBaseLength = bitReader.readBits(8);
                                Charset charset = StandardCharsets.US_ASCII;
                                byte[] urlBaseBytes = new byte[urlBaseLength];
                                bitReader.readBytes(urlBaseBytes, 0, urlBaseLength);
                                urlBase = new String(urlBaseBytes, charset);
                                int extensionCount = bitReader.readBits(8);
                                for (int extension = 0; extension < extensionCount; extension++) {
                                    bitReader.skipBytes(bitReader.readBits(8));
                                }
                            }
                        }
                    } else if (descriptorTag == 21) {
                        Charset charset2 = StandardCharsets.US_ASCII;
                        byte[] extensionBytes = new byte[descriptorLength];
                        bitReader.readBytes(extensionBytes, 0, descriptorLength);
                        urlExtension = new String(extensionBytes, charset2);
                    }
                    // Jumping to descriptorEnd keeps the reader aligned after unknown tags or
                    // partly read descriptors.
                    bitReader.setPosition(descriptorEnd * 8);
                }
                bitReader.setPosition(descriptorsEnd * 8);
                // An application missing either URL part is dropped without an error.
                if (!(urlBase == null || urlExtension == null)) {
                    arrayList.add(new AppInfoTable(controlCode, urlBase + urlExtension));
                }
            }
            // If no application produced an entry, the method returns null instead of an empty
            // Metadata.
            if (!arrayList.isEmpty()) {
                metadata = new Metadata(arrayList);
            }
        }
        return metadata;
    }
}
