/*
 * Glide cache key that adds nothing to the digest, shared through EMPTY for loads that need no
 * extra signature.
 */
package signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature
  implements Key
{
  public static final EmptySignature EMPTY = new EmptySignature();
  
  @Override
  public final void updateDiskCacheKey(@NonNull MessageDigest digest) {}
  
  @Override
  public final String toString()
  {
    return "EmptySignature";
  }
}
