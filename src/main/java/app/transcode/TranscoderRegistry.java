/*
 * Looks up converters between resource classes in a list of from-class, to-class and converter
 * entries, and lists which output classes a source can reach. Both lookups are synchronized on the
 * registry. Both treat a target that is the source or one of its supertypes as needing no
 * conversion.
 */
package app.transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {
    /**
     * Raw list of Entry objects; list order decides which match wins.
     */
    public final ArrayList transcoders = new ArrayList();

    public static final class Entry<Z, R> {
        public final Class<Z> fromClass;
        public final Class<R> toClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public Entry(@NonNull Class<Z> cls, @NonNull Class<R> cls2, @NonNull ResourceTranscoder<Z, R> resourceTranscoder) {
            this.fromClass = cls;
            this.toClass = cls2;
            this.transcoder = resourceTranscoder;
        }
    }

    @NonNull
    public final synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(@NonNull Class<Z> cls, @NonNull Class<R> cls2) {
        ResourceTranscoder<Z, R> resourceTranscoder;
        if (cls2.isAssignableFrom(cls)) {
            resourceTranscoder = (ResourceTranscoder<Z, R>) IdentityTranscoder.INSTANCE;
        } else {
            Iterator it = this.transcoders.iterator();
            while (true) {
                if (!it.hasNext()) {
                    // Reached once every entry has been tried and none matched;
                    // getTranscodeClasses returns an empty list in the same case.
                    throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + cls2);
                }
                Entry entry = (Entry) it.next();
                // An entry matches when it accepts the source or a supertype of it and produces
                // the target or a subclass of it. For example, an entry from Bitmap to
                // BitmapDrawable serves a request from Bitmap to Drawable.
                if (entry.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.toClass)) {
                    resourceTranscoder = entry.transcoder;
                    break;
                }
            }
        }
        return resourceTranscoder;
    }

    @NonNull
    public final synchronized ArrayList getTranscodeClasses(@NonNull Class cls, @NonNull Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            Iterator it = this.transcoders.iterator();
            while (it.hasNext()) {
                Entry entry = (Entry) it.next();
                // Keeps each output class once, in list order.
                if (entry.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.toClass) && !arrayList.contains(entry.toClass)) {
                    arrayList.add(entry.toClass);
                }
            }
        }
        return arrayList;
    }
}
