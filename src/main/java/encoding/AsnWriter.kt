/*
 * Holds one untyped value and reads it as whatever type each method needs. Mostly the value is an
 * output stream that ASN.1 encoding writes to, but it can also be a counter, a list of trim-path
 * contents, an environment for parsing settings, or an asset-pack object. Encoding goes from
 * writeObject or writeElements to toPrimitive and dispatchWrite, which calls the primitive's
 * encode with this writer. The primitive then writes through writeTag, writeLength and
 * writeBytesRange. A method whose cast fails throws ClassCastException, and the !! casts throw on
 * a null value.
 */
package encoding

import android.graphics.Path
import android.util.Log
import asn1.DerWriter
import asn1.DlWriter
import asn1.Encodable
import asn1.Primitive
import callbacks.SuccessCallback
import com.google.android.play.core.assetpacks.v_2
import common.Environment
import config.ConfigDefaults
import crypto.EncodedValue
import graphics.PathUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import java.util.Enumeration
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import metrics.Counter
import org.json.JSONException
import org.json.JSONObject
import pool.ResourcePool
import scheduler.TaskScheduler
import settings.DefaultSettingsTransform
import settings.Settings
import settings.SettingsTransform
import settings.SettingsV3Transform
import storage.ItemStore

open class AsnWriter(@JvmField var value: Any?) : Counter, SuccessCallback {
    /**
     * Kind 1 gives an ItemStore, 8 a byte buffer, 4 the config defaults, 5 an AtomicLong and 6 a
     * pool timed in minutes; any other kind gives an empty ArrayList.
     */
    constructor(kind: Int) : this(
        when (kind) {
            1 -> ItemStore<Any?>()
            8 -> ByteArrayOutputStream()
            4 -> ConfigDefaults.DEFAULT
            5 -> AtomicLong()
            6 -> ResourcePool(TaskScheduler.DEFAULT, TimeUnit.MINUTES)
            else -> ArrayList<Any?>()
        }
    ) {
    }

    constructor(timeUnit: TimeUnit) : this(ResourcePool(TaskScheduler.DEFAULT, timeUnit)) {}

    /**
     * Needs a writer built with kind 5 so that value is an AtomicLong.
     */
    override fun increment() {
        (value as AtomicLong).getAndAdd(1L)
    }

    /**
     * Walks the list from last to first, skipping null or hidden entries. Start and end are
     * divided by 100 and offset by 360, so 25 becomes 0.25 and 90 becomes 0.25.
     */
    fun applyPathTransforms(path: Path) {
        var index: Int
        index = (value as List<*>).size
        while (--index >= 0) {
            val content = (value as List<*>)[index] as TrimPathContent?
            if (content != null && !content.hidden) {
                PathUtils.trimPath(path, content.start.currentValue() / 100.0f, content.end.currentValue() / 100.0f, content.offset.currentValue() / 360.0f)
            }
        }
    }

    fun toByteArray2(): ByteArray? {
        return (value as ByteArrayOutputStream?)!!.toByteArray()
    }

    fun writeEncodable(encodedValue: EncodedValue) {
        try {
            (value as ByteArrayOutputStream?)!!.write(encodedValue.encoded)
        } catch (e2: Exception) {
            // Checked stream errors are rethrown unchecked, keeping the message and the cause.
            throw RuntimeException(e2.message, e2)
        }
    }

    fun writeBytes(bytes: ByteArray?) {
        try {
            (value as ByteArrayOutputStream?)!!.write(bytes)
        } catch (e2: Exception) {
            throw RuntimeException(e2.message, e2)
        }
    }

    open fun newDerEncoder(): DerWriter {
        return DerWriter(value as OutputStream?)
    }

    open fun newDlEncoder(): AsnWriter {
        return DlWriter(value as OutputStream?)
    }

    @Throws(JSONException::class)
    fun parseSettings(jSONObject: JSONObject): Settings {
        val transform: SettingsTransform
        // getInt throws JSONException when the key is missing; any version other than 3 is logged
        // and handled by the default transform.
        val version = jSONObject.getInt("settings_version")
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.",
                null as Throwable?
            )
            transform = DefaultSettingsTransform()
        } else {
            transform = SettingsV3Transform()
        }
        return transform.transform(value as Environment?, jSONObject)
    }

    /**
     * Writes big-endian: the stream keeps only the low 8 bits of each write, so 0x01020304 becomes
     * 01 02 03 04.
     */
    fun writeInt(number: Int) {
        (value as ByteArrayOutputStream?)!!.write(number.ushr(24))
        (value as ByteArrayOutputStream?)!!.write(number.ushr(16))
        (value as ByteArrayOutputStream?)!!.write(number.ushr(8))
        (value as ByteArrayOutputStream?)!!.write(number)
    }

    @Throws(IOException::class)
    fun writeByte(b: Int) {
        (value as OutputStream?)!!.write(b)
    }

    @Throws(IOException::class)
    fun writeBytesRange(bytes: ByteArray?, offset: Int, length: Int) {
        (value as OutputStream?)!!.write(bytes, offset, length)
    }

    @Throws(IOException::class)
    fun writeElements(enumeration: Enumeration<*>) {
        while (enumeration.hasMoreElements()) {
            // Each element must be Encodable and is written in turn with the flag set.
            dispatchWrite((enumeration.nextElement() as Encodable).toPrimitive(), true)
        }
    }

    @Throws(IOException::class)
    fun writeTaggedOctets(bytes: ByteArray, flags: Int, tagNo: Int, z: Boolean) {
        // Writes the tag, then the length, then the content bytes, in that order.
        writeTag(flags, tagNo, z)
        writeLength(bytes.size)
        writeBytesRange(bytes, 0, bytes.size)
    }

    /**
     * For each file from j() whose name is not in the given list and whose d version differs from
     * b.a(), calls v_2.g on it.
     */
    override fun onSuccess(obj: Any?) {
        val assetPacks = value as v_2
        val list = obj as List<String>
        val sharedCodeVersion = assetPacks.b.a()
        val files = assetPacks.j()
        for (i in 0 until files.size) {
            val file = files[i] as File
            if (!list.contains(file.getName()) && v_2.d(file) != sharedCodeVersion) {
                v_2.g(file)
            }
        }
    }

    @Throws(IOException::class)
    fun writeTagged(bytes: ByteArray, tag: Int, z: Boolean) {
        // When z is false, no tag byte is written and only the length and the bytes follow.
        if (z) {
            writeByte(tag)
        }
        writeLength(bytes.size)
        writeBytesRange(bytes, 0, bytes.size)
    }

    @Throws(IOException::class)
    fun writeConstructed(tag: Int, z: Boolean, elements: Array<Encodable?>) {
        if (z) {
            writeByte(tag)
        }
        // indefinite length, closed by two zero bytes
        writeByte(128)
        for (element: Encodable? in elements) {
            // A null element throws NullPointerException part way through, after the tag and
            // length byte are already written.
            dispatchWrite(element!!.toPrimitive(), true)
        }
        // Two zero bytes close the indefinite length opened by 128.
        writeByte(0)
        writeByte(0)
    }

    @Throws(IOException::class)
    fun writeLength(length: Int) {
        // Lengths up to 127 fit the short form of one byte.
        if (length > 127) {
            // long form: the first byte carries the count of length bytes with the high bit set
            var remaining = length
            var byteCount = 1
            // Counts the bytes the length needs: 300 is 0x012C, and one shift leaves 1, so two
            // bytes are needed.
            while (true) {
                remaining = remaining.ushr(8)
                if (remaining == 0) {
                    break
                }
                byteCount++
            }
            // For 300 this writes 0x82, then the loop writes 0x01 and 0x2C, most significant byte
            // first.
            writeByte((byteCount or 0x80).toByte().toInt())
            val firstShift = (byteCount - 1) * 8
            for (shift in firstShift downTo 0 step 8) {
                writeByte(length.shr(shift).toByte().toInt())
            }
            return
        }
        writeByte(length.toByte().toInt())
    }

    @Throws(IOException::class)
    fun writeObject(element: Encodable?) {
        // Rejects null before any byte is written.
        if (element == null) {
            throw IOException("null object detected")
        }
        dispatchWrite(element.toPrimitive(), true)
    }

    @Throws(IOException::class)
    open fun dispatchWrite(primitive: Primitive, z: Boolean) {
        primitive.encode(this, z)
    }

    @Throws(IOException::class)
    fun writeTag(flags: Int, tagNo: Int, z: Boolean) {
        // When z is false, no identifier bytes are written at all.
        if (z) {
            // Tag numbers below 31 fit in the low five bits of one byte, so flags 0x20 with tag 16
            // gives 0x30.
            if (tagNo < 31) {
                writeByte(flags or tagNo)
                return
            }
            writeByte(flags or 31)
            if (tagNo < 128) {
                writeByte(tagNo)
                return
            }
            // high tag number: base-128 digits, all but the last with the high bit set
            val bArr = ByteArray(5)
            var pos = 4
            var remaining = tagNo
            bArr[4] = (remaining and 127).toByte()
            do {
                remaining = remaining.shr(7)
                bArr[--pos] = (remaining and 127 or 128).toByte()
            } while (remaining > 127)
            writeBytesRange(bArr, pos, 5 - pos)
        }
    }

    companion object {
        @JvmStatic
        fun newBuffer(): AsnWriter {
            return AsnWriter(8)
        }

        @JvmStatic
        fun createEncoder(byteArrayOutputStream: ByteArrayOutputStream, str: String): AsnWriter {
            if (str == "DER") {
                return DerWriter(byteArrayOutputStream)
            }
            return if (str != "DL") AsnWriter(byteArrayOutputStream) else DlWriter(byteArrayOutputStream)
        }
    }
}
