/*
 * Produces a content Uri for the app logo through a FileProvider, writing the image into the
 * external cache on the first call and reusing the file on later calls.
 */
package app.norbevex

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.core.AppContext
import androidx.core.content.FileProvider
import com.synorio.norbevex.R
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Callable

class LogoIconUriProvider : Callable<Uri> {
    override fun call(): Uri {
        // getUriForFile rejects files outside the provider's configured paths, so that
        // configuration must cover externalCacheDir.
        val file = File(AppContext.context().externalCacheDir, "logo_icon.webp")
        // Reuses an existing file; the image is written to a temporary file and moved into place only once complete.
        if (!file.exists()) {
            val tmp = File(file.path + ".tmp")
            val out = FileOutputStream(tmp)
            try {
                val bitmap = BitmapFactory.decodeResource(
                    AppContext.context().resources,
                    R.drawable.logo_icon
                )
                val saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
                bitmap.recycle()
                // If compress reports failure the target file is never created, so the next call
                // tries the write again.
                if (saved) tmp.renameTo(file)
            } finally {
                out.close()
            }
        }
        // The authority is the package name plus .img.provider and must match the provider
        // declared for the app.
        return FileProvider.getUriForFile(
            AppContext.context(),
            AppContext.context().packageName + ".img.provider",
            file
        )
    }
}
