/*
 * Glide key that combines a wrapped key with an int, so the same key paired with a different
 * number maps to a separate cache entry.
 */
package signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class SignatureWithInt
  implements Key
{
  public final int intValue;
  public final Key key;
  
  public SignatureWithInt(int intValue, Key key)
  {
    this.intValue = intValue;
    this.key = key;
  }
  
  @Override
  public final void updateDiskCacheKey(@NonNull MessageDigest digest)
  {
    this.key.updateDiskCacheKey(digest);
    // Appends the int as four big-endian bytes after the wrapped key's bytes; for 1 that is 00 00
    // 00 01.
    digest.update(ByteBuffer.allocate(4).putInt(this.intValue).array());
  }
  
  @Override
  public final boolean equals(Object o)
  {
    boolean isSignature = o instanceof SignatureWithInt;
    boolean result = false;
    if (isSignature)
    {
      SignatureWithInt other = (SignatureWithInt)o;
      // Equal only when both the number and the wrapped key match; the same key with 1 and 2 gives
      // two distinct keys.
      if ((this.intValue == other.intValue) && (this.key.equals(other.key))) {
        result = true;
      }
    }
    return result;
  }
  
  @Override
  public final int hashCode()
  {
    Key key = this.key;
    // Combines the wrapped key's hash with the int via Glide's Util.hashCode, keeping it
    // consistent with equals.
    return Util.hashCode(key, this.intValue);
  }
}
