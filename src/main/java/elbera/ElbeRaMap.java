/*
 * Maps times to byte positions in fixed-size PCM blocks. The frame count and duration are worked
 * out once in the constructor. getSeekPoints turns a time into a block index, clamps it, and
 * returns that block's start. When the time falls between two blocks, it also returns the next
 * one.
 */
package elbera;

import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

/** A {@link SeekMap} for seeking in PCM byte streams. */
public final class ElbeRaMap implements SeekMap {

  public final PcmFormat header;
  public final int bytesPerSecond;
  public final long dataStart;

  public final long frameCount;
  public final long durationUs;

  public ElbeRaMap(PcmFormat header, int bytesPerSecond, long dataStart, long dataSize) {
    this.header = header;
    this.bytesPerSecond = bytesPerSecond;
    this.dataStart = dataStart;

    // Subtracts dataStart from dataSize and divides by blockAlign, dropping any partial block.
    frameCount = (dataSize - dataStart) / header.blockAlign;
    this.durationUs = timeToPosition(frameCount);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    // Index of the block at timeUs, clamped to the available blocks.
    long desiredFrame = header.sampleRate * timeUs / (bytesPerSecond * 1000000L);
    // Example: sampleRate 8000, bytesPerSecond 2, timeUs 1500100 gives frame 6000 at 1500000 us;
    // being earlier and not last, frame 6001 at 1500250 us joins it.
    desiredFrame = Util.constrainValue(desiredFrame, 0L, frameCount - 1L);
    long desiredPosition = dataStart + desiredFrame * header.blockAlign;
    long actualTimeUs = timeToPosition(desiredFrame);

    SeekPoint seekPoint = new SeekPoint(actualTimeUs, desiredPosition);
    if (actualTimeUs < timeUs && desiredFrame != frameCount - 1L) {
      long nextFrame = desiredFrame + 1L;
      long nextPosition = dataStart + nextFrame * header.blockAlign;
      actualTimeUs = timeToPosition(nextFrame);
      return new SeekPoints(seekPoint, new SeekPoint(actualTimeUs, nextPosition));
    }
    return new SeekPoints(seekPoint, seekPoint);
  }

  // Converts a block index to microseconds.

  public long timeToPosition(long frame) {
    return Util.scaleLargeTimestamp(frame * bytesPerSecond, 1000000L, header.sampleRate);
  }
}
