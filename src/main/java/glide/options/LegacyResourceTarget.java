/*
 * Deprecated abstract Glide Target whose subclasses must also report whether they are active.
 */
package glide.options;

import com.bumptech.glide.request.target.Target;

@Deprecated
public abstract class LegacyResourceTarget<ResourceT> implements Target<ResourceT> {
    public abstract boolean isActive();
}
