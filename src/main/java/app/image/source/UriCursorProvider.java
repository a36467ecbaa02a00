/*
 * Declares the single step that maps a Uri to a Cursor for ContentImageSource.
 */
package app.image.source;

import android.database.Cursor;
import android.net.Uri;

public interface UriCursorProvider {
    Cursor query(Uri uri);
}
