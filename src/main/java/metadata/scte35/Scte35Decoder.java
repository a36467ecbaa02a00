/*
 * Turns one SCTE-35 splice info section into a Metadata holding at most one splice command. A bit
 * reader pulls pts_adjustment, command length and command type from the 14-byte header. A byte
 * reader over the same array then hands the command body to the parser chosen by type. The
 * timestamp adjuster kept across calls shifts insert and time-signal times.
 */
package metadata.scte35;

import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

import java.nio.ByteBuffer;

import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class Scte35Decoder extends SimpleMetadataDecoder {

    public final ParsableBitArray bitReader = new ParsableBitArray();

    public TimestampAdjuster sectionReader;

    public final ParsableByteArray sectionBuffer = new ParsableByteArray();

    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
        // Rebuilt when absent or when the buffer's subsample offset differs from its own offset.
        // For example, timeUs 5000000 with offset 1000000 feeds 4000000, so the adjuster records
        // offset 1000000 and later buffers with that offset reuse it.
        if (this.sectionReader == null || inputBuffer.subsampleOffsetUs != this.sectionReader.getTimestampOffsetUs()) {
            TimestampAdjuster sectionReader = new TimestampAdjuster(inputBuffer.timeUs);
            this.sectionReader = sectionReader;
            sectionReader.adjustSampleTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
        }
        byte[] array = byteBuffer.array();
        int limit = byteBuffer.limit();
        this.sectionBuffer.reset(array, limit);
        ParsableBitArray bitReader = this.bitReader;
        bitReader.reset(array, limit);
        bitReader.skipBits(39);
        // pts_adjustment is 33 bits: the single top bit goes to bit 32. The low 32 are masked
        // against int sign extension, so a top bit 1 and low 0x80000000 give 0x180000000.
        long ptsAdjustment = (long) bitReader.readBits(1) << 32 | (bitReader.readBits(32) & 0xFFFFFFFFL);
        bitReader.skipBits(20);
        int commandLength = bitReader.readBits(12);
        int commandType = bitReader.readBits(8);
        SpliceCommand spliceCommand = null;
        // The bit reader consumed 112 bits, exactly 14 bytes, so this lands on the command body.
        this.sectionBuffer.skipBytes(14);
        if (commandType == 0) {
            spliceCommand = new SpliceNullCommand();
        } else if (commandType != 255) {
            if (commandType == 4) {
                spliceCommand = SpliceScheduleCommand.parseFromSection(this.sectionBuffer);
            } else if (commandType == 5) {
                spliceCommand = SpliceInsertCommand.parseFromSection(this.sectionBuffer, ptsAdjustment, this.sectionReader);
            } else if (commandType == 6) {
                spliceCommand = TimeSignalCommand.parseFromSection(this.sectionBuffer, ptsAdjustment, this.sectionReader);
            }
        } else {
            spliceCommand = PrivateCommand.parseFromSection(this.sectionBuffer, commandLength, ptsAdjustment);
        }
        // Types other than 0, 4, 5, 6 and 255 yield an empty Metadata, not null.
        return spliceCommand == null ? new Metadata(new Metadata.Entry[0]) : new Metadata(spliceCommand);
    }
}
