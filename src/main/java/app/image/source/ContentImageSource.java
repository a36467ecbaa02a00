/*
 * Bundles what is needed to read images from content URIs: a ContentResolver, a UriCursorProvider
 * that turns a Uri into a Cursor, a Glide ArrayPool and a list of Glide header parsers. It only
 * stores these inputs and has no behaviour of its own, and each field is final and set once by the
 * constructor.
 */
package app.image.source;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.ArrayList;
import java.util.List;

public final class ContentImageSource {
    public final ContentResolver contentResolver;
    public final UriCursorProvider cursorProvider;
    public final ArrayPool fetcher;
    public final List<ImageHeaderParser> parsers;

    // Instance is created on class load; the result is not kept.
    static {
        new com.synorio.norbevex.skins_makeover_carousel.layout.SkinsMakeoverComponent();
    }

    /**
     * The parameter order differs from the field order, so callers must pass the parser list first
     * and the resolver last; the list is stored by reference.
     */
    public ContentImageSource(ArrayList parsers, UriCursorProvider cursorProvider, ArrayPool fetcher, ContentResolver contentResolver) {
        this.cursorProvider = cursorProvider;
        this.fetcher = fetcher;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
