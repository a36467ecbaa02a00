/*
 * Adapts a SeekableStream to MediaDataSource, seeking only when the requested offset differs from
 * the tracked one, and reports the total size as unknown.
 */
package app.media;

import android.media.MediaDataSource;

import java.io.IOException;

import app.media.MediaStreamReader.SeekableStream;

public final class ReadableMediaDataSource extends MediaDataSource {
	public final SeekableStream stream;
	/**
	 * Offset the stream is believed to sit at; it is -1 after a failed read, so the next read
	 * always seeks and skips the end check.
	 */
	public long position;

	@Override
	public int readAt(long position, byte[] buffer, int offset, int size) {
		if (size == 0) {
			return 0;
		}

		if (position < 0) {
			return -1;
		}

		try {
			long current = this.position;

			if (current != position) {
				// Example: at offset 100 with 50 bytes available, a request for 150 returns -1,
				// while a request for 120 seeks.
				if ((current >= 0) && (position >= (current + stream.available()))) {
					return -1;
				}

				stream.seek(position);

				this.position = position;
			}

			int bytesRead = stream.read(buffer, offset, Math.min(size, stream.available()));

			if (bytesRead >= 0) {
				this.position = position + bytesRead;
				return bytesRead;
			}
		} catch (IOException ignored) {}

		this.position = -1;
		return -1;
	}

	public ReadableMediaDataSource(SeekableStream stream) {
		this.stream = stream;
	}

	@Override
	public long getSize() {
		return -1;
	}

	@Override
	public void close() {}
}
