package glide.options;

@Deprecated
public abstract class LegacyResourceTarget<ResourceT> implements ResourceTarget<ResourceT> {
    public abstract boolean isActive();
}
