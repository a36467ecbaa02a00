package app.transcode;

import androidx.annotation.NonNull;

import resource.Resource;

import options.Options;

/**
 * Converts a resource holding Z into a resource holding R.
 */
public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(@NonNull Resource<Z> resource, @NonNull Options options);
}
