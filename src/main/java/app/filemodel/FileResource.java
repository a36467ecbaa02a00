/*
 * Glide resource that holds one non-null File, reports a size of 1 and frees nothing on recycle.
 */
package app.filemodel;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileResource implements Resource {
    public final Object file;

    public FileResource(File file) {
        Preconditions.checkNotNull(file);
        this.file = file;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }

    @Override
    public Class<File> getResourceClass() {
        // Reports the runtime class of the held object rather than a fixed class literal.
        return (Class<File>) file.getClass();
    }

    @Override
    public Object get() {
        return file;
    }
}
