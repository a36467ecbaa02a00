/*
 * Handles a finished skin download. It records the skin in skinPrefs, removes everything else from
 * the archive's folder, extracts the archive into that same folder and finally deletes the
 * archive. Cleanup runs before extraction, so the folder ends up holding only the fresh contents.
 * The archive is removed only after every entry has been processed.
 */
package app.skins

import com.synorio.norbevex.download_manager.DownloadMetadata
import common.util.FileDeleteAction
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipFile

class UnzipDownloadedSkin(
    @JvmField val owner: SkinManager
) : Function2<String, DownloadMetadata?, Unit> {
    override fun invoke(filePath: String, metadata: DownloadMetadata?) {
        if (metadata is DownloadMetadata.SkinDownloadMetadata) {
            // Only skin metadata is recorded, with true passed beside skinId and updatedAt; other
            // or null metadata leaves skinPrefs untouched.
            owner.skinPrefs.upsert(metadata.skinId, metadata.updatedAt, true)
        }

        val parentPath = File(filePath).getParent()
        if (parentPath != null) {
            val parentDir = File(parentPath)
            if (parentDir.exists()) {
                // Deletes every sibling of the archive, folders recursively; the archive is kept
                // by path comparison, so /d/skin.zip stays while /d/old/ goes. Security and IO
                // exceptions are swallowed and the loop continues with the next file.
                parentDir.listFiles()?.forEach { file ->
                    if (file.path != filePath && file.exists()) {
                        try {
                            file.deleteRecursively()
                        } catch (security: SecurityException) {
                            "Delete access denied to the file ${file.path}"
                        } catch (io: IOException) {
                        }
                    }
                }
            }
        }

        val outParentPath = File(filePath).getParent()
        if (outParentPath != null) {
            val outDir = File(outParentPath)
            if (!outDir.exists()) {
                outDir.mkdirs()
            }
            // Each entry's stream is closed after it is copied, and the ZipFile is closed when
            // this block ends, including when an exception is thrown.
            ZipFile(filePath).use { zipFile ->
                val enumeration = zipFile.entries()
                val iterator = enumeration.asSequence().iterator()
                while (iterator.hasNext()) {
                    val zipEntry = iterator.next()
                    zipFile.getInputStream(zipEntry).use { inputStream ->
                        val outFile = File(outDir, zipEntry.getName())
                        // Entries whose path leaves the target directory are skipped
                        if (outFile.canonicalPath.startsWith(outDir.canonicalPath + File.separator)) {
                            if (zipEntry.isDirectory()) {
                                // A directory entry creates one folder level; missing parents of
                                // file entries are handled below.
                                outFile.mkdir()
                            } else {
                                // Parents are created first because an archive may list a file
                                // before its folder, or have no folder entry at all.
                                outFile.parentFile?.mkdirs()
                                FileOutputStream(outFile).use { outputStream ->
                                    inputStream.copyTo(outputStream)
                                }
                            }
                        }
                    }
                }
                // Reached only when the loop finishes, so an exception during extraction leaves
                // the archive in place.
                FileDeleteAction.invoke(filePath)
            }
        }
    }
}
