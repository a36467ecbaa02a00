/*
 * Glide decoder that wraps a model File in a FileResource without reading it, and accepts every
 * model.
 */
package app.filemodel;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileLoaderFactory implements ResourceDecoder {

    @Override
    public Resource decode(@NonNull Object model, int width, int height, @NonNull Options options) {
        // Any model that is not a File makes this cast throw ClassCastException.
        File file = (File) model;
        return new FileResource(file);
    }

    @Override
    public boolean handles(@NonNull Object model, @NonNull Options options) {
        return true;
    }
}
