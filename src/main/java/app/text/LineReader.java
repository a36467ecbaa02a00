/*
 * Reads newline-terminated lines from a UTF-8 stream through an 8192-byte buffer, with pos and end
 * marking the unread bytes. readLine first looks for a newline in the buffer and decodes the line
 * in place. If none is found, it collects bytes across refills into a growing stream. A carriage
 * return before the newline is dropped, and close frees the buffer. Reads and close lock on the
 * stream.
 */
package app.text;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
  public final InputStream inputStream;
  public final Charset charset;
  public byte[] buffer;
  public int pos;
  public int end;

  
  /**
   * Accepts only UTF-8. A null charset throws NullPointerException, and any other charset throws
   * IllegalArgumentException.
   */
  public LineReader(FileInputStream inputStream, Charset charset) {
    if (charset == null) {
      throw new NullPointerException();
    } else if (!charset.equals(java.nio.charset.StandardCharsets.UTF_8)) {
      throw new IllegalArgumentException("Unsupported encoding");
    } else {
      this.inputStream = inputStream;
      this.charset = charset;
      this.buffer = new byte[8192];
    }
  }

  
  public final String readLine() throws IOException {
    synchronized (this.inputStream) {
      byte[] buf = this.buffer;
      if (buf == null) {
        throw new IOException("LineReader is closed");
      } else {
        int len;
        int ret;
        // When the buffer is empty it refills from index 0. End of stream here throws EOFException
        // rather than returning null.
        if (this.pos >= this.end) {
          len = buf.length;
          int i = this.inputStream.read(buf, 0, len);
          if (i == -1) {
            throw new EOFException();
          }

          ret = 0;
          this.pos = 0;
          this.end = i;
        } else {
          ret = this.pos;
        }

        for(len = ret; len != this.end; ++len) {
          byte[] buf_ = this.buffer;
          if (buf_[len] == 10) {
            int i = this.pos;
            // The CR check is skipped when the newline is the first unread byte, so it never reads
            // a byte from the previous line. Example: "ab\r\n" at pos 0 finds LF at 3, sees CR at
            // 2, returns "ab" and leaves pos at 4.
            if (len != i) {
              if (buf_[len - 1] == 13) {
                ret = len - 1;
              } else {
                ret = len;
              }
            } else {
              ret = len;
            }

            String res = new String(buf_, i, ret - i, this.charset.name());
            this.pos = len + 1;
            return res;
          }
        }

        final ByteArrayOutputStream out = new ByteArrayOutputStream(this.end - this.pos + 80) {
          
          @Override
          public String toString() {
            int length;
            if (this.count > 0 && this.buf[this.count - 1] == 13) {
              length = this.count - 1;
            } else {
              length = this.count;
            }

            try {
              return new String(this.buf, 0, length, LineReader.this.charset.name());
            } catch (UnsupportedEncodingException e) {
              throw new AssertionError(e);
            }
          }
        };

        while(true) {
          byte[] buf_ = this.buffer;
          int i = this.pos;
          out.write(buf_, i, this.end - i);
          // Marks the buffer empty before the read. If the read throws, the next call refills
          // instead of reusing bytes already copied into out.
          this.end = -1;
          buf_ = this.buffer;
          i = buf_.length;
          i = this.inputStream.read(buf_, 0, i);
          if (i == -1) {
            throw new EOFException();
          }

          this.pos = 0;
          this.end = i;

          for(len = 0; len != i; ++len) {
            buf_ = this.buffer;
            if (buf_[len] == 10) {
              ret = this.pos;
              if (len != ret) {
                out.write(buf_, ret, len - ret);
              }

              this.pos = len + 1;
              // toString drops a final CR, which covers a CR that ended one chunk when the LF
              // starts the next.
              return out.toString();
            }
          }
        }
      }
    }
  }

  
  public final void close() throws IOException {
    synchronized (this.inputStream) {
      if (this.buffer != null) {
        // Clearing the buffer makes a second close do nothing, and later readLine calls throw
        // "LineReader is closed".
        this.buffer = null;
        this.inputStream.close();
      }

    }
  }
}
