/*
 * Glide cache key that wraps any non-null object. Equality and hashing come from the object
 * itself, while the disk cache key comes from the bytes of its toString in Key.CHARSET.
 */
package signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey
  implements Key
{
  public final Object object;
  
  public ObjectKey(@NonNull Object object)
  {
    // Rejects null up front, because equals, hashCode and the digest all dereference the object.
    Preconditions.checkNotNull(object);
    this.object = object;
  }
  
  @Override
  public final void updateDiskCacheKey(@NonNull MessageDigest digest)
  {
    // The disk key depends only on toString, so two objects with the same text give the same disk
    // key even if their equals differ.
    digest.update(this.object.toString().getBytes(Key.CHARSET));
  }
  
  @Override
  public final boolean equals(Object o)
  {
    boolean isObjectKey = o instanceof ObjectKey;
    boolean result = false;
    if (isObjectKey)
    {
      ObjectKey other = (ObjectKey)o;
      // Two ObjectKeys wrapping equal strings, such as "a" and "a", are equal and hash the same.
      result = this.object.equals(other.object);
    }
    return result;
  }
  
  @Override
  public final int hashCode()
  {
    return this.object.hashCode();
  }
  
  @Override
  public final String toString()
  {
    return "ObjectKey{object=" + this.object + "}";
  }
}
