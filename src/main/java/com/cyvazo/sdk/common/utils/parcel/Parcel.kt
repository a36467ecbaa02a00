/*
 * A growable byte buffer that writes values into a flat array and reads them back. Reads and
 * writes share one position cursor. Values must be read in exactly the order they were written,
 * starting at zero: either on a Parcel built from the bytes, or after reset(). Ints are
 * little-endian while longs are big-endian. Nullable values carry a one-byte flag or a -1 length
 * or ordinal in front.
 */
package com.cyvazo.sdk.common.utils.parcel

internal class Parcel(private var buffer: ByteArray) {

    private var position = 0

    constructor(capacity: Int) : this(ByteArray(capacity))

    private fun ensureCapacity(lengthToReserve: Int) {
        // Grows by half the current size, or to the exact reservation when that is larger.
        if (position + lengthToReserve >= buffer.size) {
            // Example: size 10, position 8, reserving 4 gives a new size of max(12, 15) = 15.
            val newBuffer = ByteArray(maxOf(position + lengthToReserve, buffer.size + buffer.size / 2))
            System.arraycopy(buffer, 0, newBuffer, 0, position)
            buffer = newBuffer
        }
    }

    /**
     * Only rewinds the cursor; old bytes stay and are overwritten by the next writes or read by
     * the next reads.
     */
    fun reset() {
        position = 0
    }

    fun toByteArray(): ByteArray {
        val byteArray = ByteArray(position)
        System.arraycopy(buffer, 0, byteArray, 0, position)
        return byteArray
    }

    // region WRITE

    fun writeInt(value: Int): Parcel {
        ensureCapacity(4)
        // Little-endian, lowest byte first: 0x01020304 is stored as 04 03 02 01.
        buffer[position++] = (value shr 0).toByte()
        buffer[position++] = (value shr 8).toByte()
        buffer[position++] = (value shr 16).toByte()
        buffer[position++] = (value shr 24).toByte()
        return this
    }

    /**
     * Count first, then each element; the single reservation up front covers all of them.
     */
    fun writeIntArray(value: IntArray) {
        ensureCapacity(4 + (value.size * 4))
        writeInt(value.size)
        value.forEach { writeInt(it) }
    }

    fun writeFloat(value: Float): Parcel = writeInt(value.toBits())

    fun writeBoolean(value: Boolean): Parcel {
        ensureCapacity(1)
        buffer[position++] = (if (value) 1 else 0).toByte()
        return this
    }

    // Longs are stored in big-endian byte order
    fun writeLong(value: Long): Parcel {
        ensureCapacity(8)
        // Fills the eight slots from the last one backward with the low byte each time, so the
        // most significant byte lands first; position moves only after all eight are set.
        var value = value
        var i = 7
        while (i >= 0) {
            buffer[position + i] = (0xFFL and value).toByte()
            value = value shr (8)
            i--
        }
        position += 8
        return this
    }

    fun writeChar(value: Char): Parcel {
        // A char takes four bytes here, not two, because it goes through writeInt.
        return writeInt(value.code)
    }

    fun writeNullableBoolean(value: Boolean?): Parcel {
        ensureCapacity(1)
        // Null is stored as -1 so readNullableBoolean can tell it apart from false (0) and true
        // (1).
        val byteValue = when (value) {
            null -> -1
            false -> 0
            true -> 1
        }
        buffer[position++] = byteValue.toByte()
        return this
    }

    /**
     * A flag byte, then the value only when present: 5 bytes for a value, 1 byte for null.
     */
    fun writeNullableInt(value: Int?): Parcel {
        if (value != null) {
            writeNullableBoolean(true)
            writeInt(value)
        } else {
            writeNullableBoolean(false)
        }

        return this
    }

    fun writeNullableFloat(value: Float?): Parcel = writeNullableInt(value?.toBits())

    fun writeNullableLong(value: Long?): Parcel {
        if (value != null) {
            writeNullableBoolean(true)
            writeLong(value)
        } else {
            writeNullableBoolean(false)
        }

        return this
    }

    /**
     * A length of -1 marks null; otherwise the length comes first, then each char as four bytes,
     * so "ab" takes 4 + 8 = 12 bytes.
     */
    fun writeNullableString(value: String?): Parcel {
        value?.let {
            writeInt(it.length)
            it.forEachIndexed { _, char ->
                writeChar(char)
            }
        } ?: writeInt(-1)

        return this
    }

    /**
     * Only the size, or -1 for null, is written here. The mapper must write each element itself,
     * and the reader's mapper must read the same layout.
     */
    fun <T> writeNullableList(value: List<T>?, mapper: (T) -> Unit): Parcel {
        value?.let { list ->
            writeInt(list.size)
            list.forEach { mapper(it) }
        } ?: writeInt(-1)

        return this
    }

    fun <T> writeNullableObject(value: T?, mapper: (T) -> Unit): Parcel {
        if (value != null) {
            writeNullableBoolean(true)
            mapper(value)
        } else {
            writeNullableBoolean(false)
        }

        return this
    }

    /**
     * Stored by ordinal with -1 for null, so reordering the enum's constants changes what stored
     * data means.
     */
    fun <T : Enum<T>> writeNullableEnum(value: T?) {
        writeInt(value?.ordinal ?: -1)
    }

    fun <T : Enum<T>> writeEnum(value: T) {
        writeInt(value.ordinal)
    }

    // endregion

    // region READ

    fun readInt(): Int {
        // Rebuilds the int low byte first. Each byte is masked with 0xFF so its sign extension
        // does not spill into the higher bits.
        return (buffer[position++].toInt() and 0xFF or (buffer[position++].toInt() and 0xFF shl 8) or (buffer[position++].toInt() and 0xFF shl 16) or (buffer[position++].toInt() and 0xFF shl 24))
    }

    fun readIntArray(): IntArray {
        val size = readInt()
        val intArray = IntArray(size)
        for (i in 0..<size) {
            intArray[i] = readInt()
        }

        return intArray
    }

    fun readFloat(): Float {
        return Float.fromBits(readInt())
    }

    fun readBoolean(): Boolean {
        // Any non-zero byte reads as true, including the -1 null marker from writeNullableBoolean.
        return buffer[position++].toInt() != 0
    }

    // Longs are stored in big-endian byte order
    fun readLong(): Long {
        return (((buffer[position++].toLong() and 0xFF) shl 56)
                or ((buffer[position++].toLong() and 0xFF) shl 48)
                or ((buffer[position++].toLong() and 0xFF) shl 40)
                or ((buffer[position++].toLong() and 0xFF) shl 32)
                or ((buffer[position++].toLong() and 0xFF) shl 24)
                or ((buffer[position++].toLong() and 0xFF) shl 16)
                or ((buffer[position++].toLong() and 0xFF) shl 8)
                or ((buffer[position++].toLong() and 0xFF)))
    }

    fun readChar(): Char {
        return readInt().toChar()
    }

    fun readNullableBoolean(): Boolean? {
        val value = buffer[position++].toInt()
        return when {
            value < 0 -> null
            value == 0 -> false
            else -> true
        }
    }

    fun readNullableInt(): Int? {
        // A null flag and a false flag both give null here; the nullable writers in this class
        // write only true or false before a value.
        return if (readNullableBoolean() == true) {
            readInt()
        } else {
            null
        }
    }

    fun readNullableFloat(): Float? {
        return readNullableInt()?.let { Float.fromBits(it) }
    }

    fun readNullableLong(): Long? {
        return if (readNullableBoolean() == true) {
            readLong()
        } else {
            null
        }
    }

    fun readNullableString(): String? {
        val size = readInt()
        return if (size < 0) {
            null
        } else {
            CharArray(size)
                .apply {
                    for (i in 0..<size) {
                        this[i] = readChar()
                    }
                }
                .let { String(it) }
        }
    }

    /**
     * Each element comes from mapper, which must consume exactly what the matching write mapper
     * produced.
     */
    fun <T> readNullableList(mapper: () -> T): MutableList<T?>? {
        val size = readInt()
        return if (size < 0) {
            null
        } else {
            val list = mutableListOf<T?>().apply {
                for (i in 0..<size) {
                    add(mapper())
                }
            }
            return list
        }
    }

    fun <T> readNullableObject(mapper: () -> T): T? {
        return if (readNullableBoolean() == true) {
            mapper()
        } else {
            null
        }
    }

    inline fun <reified T : Enum<T>> readNullableEnum(): T? {
        val readInt = readInt()
        // Any value other than -1 indexes enumValues directly, so an ordinal out of range throws.
        return if (readInt == -1) null else enumValues<T>()[readInt]
    }

    inline fun <reified T : Enum<T>> readEnum(): T {
        return enumValues<T>()[readInt()]
    }

    // endregion
}
