package elbera;

/** Audio format values used for seeking. */
public final class PcmFormat {

  /** The number of channels. */
  public final int channelCount;

  /** The number of samples per second. */
  public final int sampleRate;

  /** The block alignment. */
  public final int blockAlign;

  /** The number of bits per sample. */
  public final int bitsPerSample;

  /** The codec-specific data for the format. */
  public final byte[] codecData;

  // formatType is accepted but not stored.
  public PcmFormat(
      int formatType, int channelCount, int sampleRate, int blockAlign, int bitsPerSample,  byte[] codecData) {
    // blockAlign is used as a divisor when counting blocks, so zero causes a division error.
    this.channelCount = channelCount;
    this.sampleRate = sampleRate;
    this.blockAlign = blockAlign;
    this.bitsPerSample = bitsPerSample;
    this.codecData = codecData;
  }
}
