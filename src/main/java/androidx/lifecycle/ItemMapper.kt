/*
 * Gathers unrelated helpers in one class. The instance methods implement several small interfaces,
 * mostly with fixed or pass-through answers, and the companion holds static utilities and shared
 * constants. The largest group reads ZIP metadata. readCentralDirectoryEntry and readZipEntry
 * check a header signature, reject general-purpose flag bit 0x1, decode sizes and offsets, and
 * pass the extra-field region to readExtraFields, which feeds each field to a callback.
 * buildEntryTree then links those entries by path. Other helpers read or replace the list held by
 * a StateFlow, walk a chain of segments using compare-and-set, build share Bundles, and drain
 * streams into byte arrays.
 */
package androidx.lifecycle

import android.graphics.Path
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideoContent
import com.synorio.norbevex.R
import com.synorio.norbevex.purchase.api.PurchasePoint
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.GregorianCalendar
import java.util.LinkedHashMap
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.injection.ToSubscriptionDialog

class ItemMapper : mm.j_2<Any?>, dq.n_2, nw.a_2.c_2<Any?>, qk.y_2<Any?>, s3.e0_2<Any?> {
    /**
     * Casts item to pu.b_2 and returns a().d() as an Iterable. Any other item type fails with
     * ClassCastException, and no copy is made.
     */
    override fun b(item: Any?): Iterable<Any?> {
        val rowData = item as pu.b_2
        return rowData.a().d() as Iterable<Any?>
    }

    /**
     * When p() returns 1, the coordinate reads are wrapped in b() and e() calls. Only the first
     * two j() values are used, because y() is called while h() is true to consume anything after
     * them. Each value is divided by 100 and multiplied by scale: x 50 with scale 2 gives 50 / 100
     * * 2 = 1.0.
     */
    @Throws(t3.b_2::class)
    override fun h(reader: t3.c_2, scale: Float): Any? {
        var isOpen = reader.p() == 1
        if (isOpen)
            reader.b()
        var x = reader.j().toFloat()
        var y = reader.j().toFloat()
        while (reader.h())
            reader.y()

        if (isOpen)
            reader.e()

        return v3.d_2(x / 100f * scale, y / 100f * scale)
    }

    /**
     * Ignores formatHolder and readFlags. On every call it writes 4 into buffer.c and returns -4,
     * whatever the buffer held.
     */
    override fun f(
        formatHolder: com.android.billingclient.api.b0,
        buffer: DecoderInputBuffer,
        readFlags: Int
    ): Int {
        buffer.c = 4
        return -4
    }


    /**
     * A null binder gives null. If queryLocalInterface finds an in-process object for the
     * descriptor and it is an mm.e0_2, that object is returned directly. Otherwise the raw binder
     * is wrapped in a new mm.c0_2 on each call.
     */
    override fun c(binder: IBinder?): Any? {
        if (binder === null) return null
        val iInterfaceOrNull = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService")
        return if (iInterfaceOrNull is mm.e0_2) iInterfaceOrNull else mm.c0_2(binder)
    }

    /**
     * Does nothing. Callers of this interface method get no side effect.
     */
    override fun a() {
    }

    /**
     * Returns 0 for every argument, including negative ones.
     */
    override fun d(l: Long): Int {
        return 0
    }

    /**
     * Allocates a fresh empty deque on each call, so callers never share one.
     */
    override fun e(): Any? {
        return ArrayDeque<Any?>()
    }

    /**
     * Always true, so any wait on readiness passes at once.
     */
    override fun isReady(): Boolean {
        return true
    }

    companion object {

        /**
         * Stores owner as a view tag under view_tree_lifecycle_owner. Passing null stores null
         * under that key, which replaces any earlier owner.
         */
        @JvmStatic
        fun setViewTreeLifecycleOwner(view: View, owner: d0_2?) {
            view.setTag(com.appboy.ui.R.id.view_tree_lifecycle_owner, owner)
        }

        /**
         * Reads the flow's current value once, so later emissions are not reflected. The list is
         * presized to the collection size, or to 10 when the value is only an Iterable. A value
         * that is not Iterable throws ClassCastException. Example: [1, 2] with transform { it * 10
         * } gives [10, 20].
         */
        @JvmStatic
        fun mapFlowValues(_this: MutableStateFlow<*>, transform: (Any?) -> Any?): ArrayList<Any?> {
            val value = _this.value as Iterable<Any?>
            val list = ArrayList<Any?>(if (value is Collection<*>) value.size else 10)
            for (item in value) {
                list.add(transform.invoke(item))
            }
            return list
        }

        /**
         * Returns the object cached in _this.a_5 under the JOB_KEY string if one exists. Otherwise
         * it builds a new context and stores a new object through g0 under the same key. Repeated
         * calls on one instance therefore reuse the first stored object.
         */
        @JvmStatic
        fun getViewModelScope(_this: a1_2): rw.c0_2 {
            val tags = _this.a_5
            val existing: Any? = if (tags == null) {
                null
            } else {
                // Reads under a lock on the tag map itself, so the read is serialized with any
                // other code that locks that same map.
                synchronized(tags) {
                    _this.a_5.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY")
                }
            }
            val scope = existing as rw.c0_2?
            if (scope != null) {
                return scope
            }
            // Combines the context from bn.a_2.g() with ww.m_2.a.j0() using CoroutineContext.plus.
            // For keys present in both, the right-hand element wins.
            val context: CoroutineContext = bn.a_2.g().plus(ww.m_2.a.j0())
            // Returns what g0 hands back for the key, not necessarily the g_2 just built. Callers
            // must use this return value.
            return _this.g0(g_2(context), "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY") as rw.c0_2
        }


        /**
         * Searches only the children of view, each with its whole subtree, in child order, and
         * returns the first match. The view itself is never checked. Any non-ViewGroup, including
         * null, gives null even when its own id matches.
         */
        @JvmStatic
        fun findViewByIdRecursive(id: Int, view: View?): View? {
            if (view !is ViewGroup) return null
            for (index in 0 until view.childCount) {
                val found = view.getChildAt(index).findViewById<View>(id)
                if (found != null) return found
            }
            return null
        }

        @JvmStatic
        fun getCountryFlagResource(countryCode: String): Int = j1_2.flagForCountry(countryCode)

        // Indexes the entries by path and links each one to its parent directories,
        // creating the directory entries that are missing.
        @JvmStatic
        fun buildEntryTree(entries: ArrayList<rx.e_2>): LinkedHashMap<qx.b0, rx.e_2> {
            // Seeds the map with a "/" entry so the parent walk below has a node to stop at.
            val rootPath = qx.b0.a_2.a("/", false)
            val result = linkedMapOf(rootPath to rx.e_2(rootPath))

            // Entries are processed in the order given by the rx.f() comparator. The order in
            // which parents and children arrive decides whether a directory is created here or
            // comes from the input.
            for (entry in entries.sortedWith(rx.f())) {
                // put returns the previous value for the path. Only a path seen for the first time
                // is linked upward. A duplicate path replaces the stored entry but is not linked
                // again.
                if (result.put(entry.a, entry) == null) {
                    var child = entry
                    while (true) {
                        // The walk stops when child.a.b() yields null, or, below, when parentPath
                        // is already in the map. Each level that is missing gets its own entry.
                        val parentPath = child.a.b() ?: break
                        val parent = result[parentPath]
                        val childPath = child.a
                        if (parent != null) {
                            parent.h.add(childPath)
                            break
                        }
                        // Creates a bare rx.e_2 for the missing parentPath and registers the child
                        // under it. The loop then climbs from that new node. Example: a single
                        // entry /a/b/c creates /a/b holding c, then /a holding /a/b, then adds /a
                        // to the seeded root.
                        child = rx.e_2(parentPath)
                        result[parentPath] = child
                        child.h.add(childPath)
                    }
                }
            }
            return result
        }

        /**
         * Copies the current list and removes only the first element equal to element. The copy
         * goes to updateFlowValue even when nothing matched, so an unchanged list can still be
         * sent.
         */
        @JvmStatic
        fun removeFromFlow(_this: MutableStateFlow<List<Any?>>, element: Any?, continuation: qt.d_2<in Unit>): Any? =
            updateFlowValue(_this, _this.value.toMutableList().apply { remove(element) }.toList(), continuation)

        /**
         * Casts the flow's current value to List. A non-list value throws ClassCastException
         * instead of returning false.
         */
        @JvmStatic
        fun flowContains(_this: StateFlow<*>, element: Any?): Boolean =
            (_this.value as List<*>).contains(element)

        /**
         * Unwraps only rw.d1 instances whose a is non-null. Example: a d1 holding 5 gives 5, a d1
         * holding null gives the d1 itself, and any other object comes back unchanged.
         */
        @JvmStatic
        fun unwrapState(maybeState: Any?): Any? =
            if (maybeState is rw.d1) maybeState.a ?: maybeState else maybeState

        /**
         * Gives the first element of the current value that matches, or null. A null result can
         * mean no match or a matching null element.
         */
        @JvmStatic
        fun findFirstInFlow(_this: MutableStateFlow<*>, predicate: (x: Any?) -> Boolean): Any? =
            (_this.value as Iterable<Any?>).firstOrNull { predicate.invoke(it) }

        /**
         * Acts only when the flow is a uw.m0_2. For any other MutableStateFlow the value is
         * dropped and Unit is returned without changing the flow.
         */
        @JvmStatic
        fun updateFlowValue(
            _this: MutableStateFlow<List<Any?>>,
            value: List<Any?>,
            continuation: qt.d_2<in Unit>
        ): Any? {
            if (_this is uw.m0_2<*>) {
                val result = _this.a(value, continuation)
                // Passes the suspension marker through so a suspending caller suspends too. Every
                // other result of a() becomes Unit.
                if (result === rt.a_2.COROUTINE_SUSPENDED) {
                    return result
                }
                return Unit
            }
            return Unit
        }

        /**
         * Size 0 and size 1 use the compact Collections forms. Larger lists are copied before
         * wrapping, so later changes to the argument never show through the result.
         */
        @JvmStatic
        fun toUnmodifiableList(list: ArrayList<*>): List<*> = with(list) {
            when (size) {
                0 -> emptyList<Any?>()
                1 -> Collections.singletonList(list.first())
                else -> Collections.unmodifiableList(ArrayList<Any?>(this))
            }
        }

        /**
         * Same shape as toUnmodifiableList. Larger maps are copied into a LinkedHashMap, which
         * keeps the source map's iteration order, and the copy is wrapped read-only.
         */
        @JvmStatic
        fun toUnmodifiableMap(map: Map<Any?, Any?>): Map<Any?, Any?> {
            with(map) {
                return when (size) {
                    0 -> emptyMap()
                    1 -> Collections.singletonMap(
                        this.entries.first().key,
                        this.entries.first().value
                    )
                    else -> Collections.unmodifiableMap(LinkedHashMap(this))
                }
            }
        }

        /**
         * Builds rs.d_2 from w9.f(0, onComplete) and s6.b_2(12, w9.h_2(onNext)). It subscribes
         * that object to source and returns it, so the caller keeps a handle on the same object
         * source received.
         */
        @JvmStatic
        fun subscribeWithCallbacks(
            source: ss.i_2,
            onComplete: () -> Unit,
            onNext: (Any) -> Unit
        ): rs.d_2 {
            val onErrorStub = w9.f(0, onComplete)
            val onErrorCallback = w9.h_2(onNext)
            val eventSubscriber = rs.d_2(onErrorStub, s6.b_2(12, onErrorCallback))
            source.a(eventSubscriber)
            return eventSubscriber
        }

        /**
         * Link content gets only the base bundle, and photo content adds a PHOTOS list. Video and
         * every other content type give null. callId is only used on the photo path.
         */
        @JvmStatic
        fun createShareBundle(callId: UUID, shareContent: ShareContent<*, *>, dataErrorsFatal: Boolean): Bundle? =
            when (shareContent) {
                is ShareLinkContent -> createBaseBundle(shareContent, dataErrorsFatal)
                is SharePhotoContent -> {
                    // A null result from np.b_2.R becomes an empty list, so photo bundles always
                    // carry the PHOTOS key, sometimes empty.
                    val photoUrls = np.b_2.R(shareContent, callId) ?: emptyList<String>()
                    val bundle = createBaseBundle(shareContent, dataErrorsFatal)
                    bundle.putStringArrayList(
                        "com.facebook.platform.extra.PHOTOS",
                        ArrayList(photoUrls as Collection<String>)
                    )
                    bundle
                }
                is ShareVideoContent -> null
                else -> null
            }

        @JvmStatic
        fun createBaseBundle(content: ShareContent<*, *>, dataErrorsFatal: Boolean): Bundle {
            val bundle = Bundle()
            // LINK, PLACE and REF are written through com.facebook.internal.l0_2 helpers instead
            // of direct put calls.
            com.facebook.internal.l0_2.J(bundle, "com.facebook.platform.extra.LINK", content.contentUrl)
            com.facebook.internal.l0_2.I(bundle, "com.facebook.platform.extra.PLACE", content.placeId)
            com.facebook.internal.l0_2.I(bundle, "com.facebook.platform.extra.REF", content.ref)
            // The fatal flag is written on every bundle, true or false, so readers always find the
            // key.
            bundle.putBoolean("com.facebook.platform.extra.DATA_FAILURES_FATAL", dataErrorsFatal)
            val peopleIds = content.peopleIds
            // FRIENDS is written only for a non-null, non-empty id list. The list is copied into
            // an ArrayList because putStringArrayList takes that type.
            if (!(peopleIds == null || peopleIds.isEmpty())) {
                bundle.putStringArrayList("com.facebook.platform.extra.FRIENDS", ArrayList(peopleIds))
            }
            return bundle
        }

        /**
         * Wraps purchasePoint in a ToSubscriptionDialog and passes it, with fragment, to k7.b_2.d.
         */
        @JvmStatic
        fun launchPurchase(fragment: Fragment, purchasePoint: PurchasePoint) {
            k7.b_2.d(fragment, ToSubscriptionDialog(purchasePoint))
        }

        /**
         * p1 is the start point, p2 and p3 are the control points and p4 is the end, as
         * Path.cubicTo expects. Every Number is narrowed with toFloat, so Double or Long inputs
         * can lose precision.
         */
        @JvmStatic
        fun buildCubicPath(
            p1: Pair<Number, Number>,
            p2: Pair<Number, Number>,
            p3: Pair<Number, Number>,
            p4: Pair<Number, Number>
        ): Path = Path().apply {
            moveTo(p1.first.toFloat(), p1.second.toFloat())
            cubicTo(p2.first.toFloat(), p2.second.toFloat(), p3.first.toFloat(), p3.second.toFloat(), p4.first.toFloat(), p4.second.toFloat())
        }

        /**
         * Plain equality against e3.d_2.c.
         */
        @JvmStatic
        fun isDefaultState(state: e3.d_2?): Boolean =
            state == e3.d_2.c

        // Walks the linked segments up to [firstSegmentId], appending new segments where the
        // list ends; returns [closedSymbol] once the list has been closed.
        @JvmStatic
        fun seekSegment(
            s: ww.s_2,
            firstSegmentId: Long,
            createNewSegment: (id: Long, prev: ww.s_2) -> ww.s_2
        ): Any {
            // Returns either the first segment whose e is at least firstSegmentId and for which
            // c() is false, or closedSymbol. The return type is therefore Any, and callers must
            // check for closedSymbol by identity.
            var curSegment = s
            while (curSegment.e < firstSegmentId || curSegment.c()) {
                val next = ww.c_2.c.get(curSegment)
                // Identity check: the next link holds closedSymbol itself once the chain is
                // closed, and no segment is ever equal to it.
                if (next === closedSymbol) return closedSymbol
                var nextCur = next as ww.s_2?
                if (nextCur == null) {
                    // The new segment gets the next consecutive id and the current segment as its
                    // predecessor. Example: at e = 3 with target 5, segments 4 and then 5 are
                    // created if they are absent.
                    nextCur = createNewSegment(curSegment.e + 1L, curSegment)
                    var linked = false
                    while (true) {
                        val updater = ww.c_2.c
                        // Installs the new segment only if the link is still null. If another
                        // thread fills it first, the new segment is discarded.
                        if (updater.compareAndSet(curSegment, null, nextCur)) {
                            linked = true
                            break
                        }
                        // The link is now filled by someone else, so this attempt gives up. A CAS
                        // failure that leaves the link null just retries.
                        if (updater.get(curSegment) != null) {
                            break
                        }
                    }
                    // After losing the race the outer loop runs again and re-reads the link, so
                    // the walk continues through the winner's segment, never the discarded one.
                    if (!linked) continue
                    // Once a successor exists, a current segment for which c() holds gets d()
                    // called before the walk moves past it.
                    if (curSegment.c())
                        curSegment.d()
                }
                curSegment = nextCur
            }
            return curSegment
        }

        /**
         * Reads in 4096-byte chunks until read returns a negative count. A zero-length read just
         * loops again, and the whole stream is kept in memory.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(stream: InputStream) : ByteArray {
            val buffer = ByteArrayOutputStream()
            val data = ByteArray(4096)
            while (true) {
                val count = stream.read(data, 0, data.size)
                if (count < 0) {
                    break
                }
                buffer.write(data, 0, count)
            }
            return buffer.toByteArray()
        }

        /**
         * Loops because a single read may return fewer bytes than asked. The result is below
         * length only if the stream ended first. Example: length 10 with reads of 6 and then -1
         * returns 6. buffer must hold at least length bytes, and a length of 0 or less returns 0
         * without reading.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFully(stream: InputStream, buffer: ByteArray, length: Int) : Int {
            var total = 0
            while (total < length) {
                val count = stream.read(buffer, total, length - total)
                if (count < 0) {
                    break
                }
                total += count
            }
            return total
        }

        /**
         * Lowercase hex with no padding: 255 becomes "0xff". A negative value yields a minus sign
         * after the prefix.
         */
        @JvmStatic
        fun toHexString(value: Int): String = "0x" + value.toString(16)

        /**
         * Reads a local file header and returns [basicMetadata] completed with the timestamps
         * found in its extra fields, or null when no metadata was given.
         */
        @JvmStatic
        fun readZipEntry(source: qx.e0_2, basicMetadata: qx.l_2?): qx.l_2? {
            // These mutable holders are handed to rx.h_2 and their c fields read back after the
            // extra fields are processed. The modification time starts from basicMetadata.f, or
            // null.
            val lastModifiedAtMillis = kotlin.jvm.internal.d0_2<Long?>()
            lastModifiedAtMillis.c = basicMetadata?.f

            val lastAccessedAtMillis = kotlin.jvm.internal.d0_2<Long?>()
            val createdAtMillis = kotlin.jvm.internal.d0_2<Long?>()

            val signature = source.x0()
            // Checks the ZIP local file header signature. Any other leading 4 bytes fail at once.
            if (signature != 0x4034b50) {
                throw IOException(
                    "bad zip: expected ${toHexString(0x4034b50)} but was ${toHexString(signature)}"
                )
            }

            // Skips the version-needed field, which sits before the flags.
            source.skip(2L)
            val flags = source.c().toInt() and 0xffff
            // Any header with flag bit 0x1 set is rejected before its sizes are read.
            if (flags and 0x1 != 0) {
                throw IOException("unsupported zip: general purpose bit flag=${toHexString(flags)}")
            }
            // Skips method, time, date, CRC-32 and both sizes: 2 + 2 + 2 + 4 + 4 + 4 = 18 bytes.
            source.skip(18L)

            // Lengths are masked to unsigned 16-bit, so 0xFFFF reads as 65535 and not -1.
            val nameSize = source.c().toLong() and 0xffffL
            val extrasSize = source.c().toInt() and 0xffff

            source.skip(nameSize)

            // Without base metadata, the extra fields are skipped so the source still ends up past
            // the header, and null is returned.
            if (basicMetadata == null) {
                source.skip(extrasSize.toLong())
                return null
            }

            readExtraFields(source, extrasSize, rx.h_2(source, lastModifiedAtMillis, lastAccessedAtMillis, createdAtMillis))

            // The third field is rebuilt as null instead of copying basicMetadata.c. The three
            // timestamps come from the holders after the extra fields are read.
            return qx.l_2(
                basicMetadata.a,
                basicMetadata.b,
                null,
                basicMetadata.d,
                createdAtMillis.c,
                lastModifiedAtMillis.c,
                lastAccessedAtMillis.c
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readCentralDirectoryEntry(source: qx.e0_2): rx.e_2 {
            // Checks the ZIP central directory entry signature before reading any fields.
            val signature = source.x0()
            if (signature != 0x2014b50) {
                throw IOException(
                    "bad zip: expected ${toHexString(0x2014b50)} but was ${toHexString(signature)}"
                )
            }

            // Skips version-made-by and version-needed, 2 bytes each.
            source.skip(4L)
            val flags = source.c().toInt() and 0xffff
            if (flags and 0x1 != 0) {
                throw IOException("unsupported zip: general purpose bit flag=${toHexString(flags)}")
            }

            // method, dosTime and dosDate are masked to unsigned 16-bit values.
            val method = source.c().toInt() and 0xffff
            val dosTime = source.c().toInt() and 0xffff
            val dosDate = source.c().toInt() and 0xffff
            val lastModifiedAtMillis: Long? = if (dosTime == -1) {
                null
            } else {
                // MS-DOS date and time fields, seconds stored halved
                val calendar: Calendar = GregorianCalendar()
                // Calendar.set(year, month, day, hour, minute, second) keeps the current
                // milliseconds, so they are cleared first to make the result depend only on the
                // stored fields.
                calendar.set(Calendar.MILLISECOND, 0)
                // Month is reduced by 1 because Calendar months are zero-based. Seconds are
                // doubled from a 5-bit field. Example time 0x63C5: hour 0x63C5 shr 11 = 12, minute
                // (0x63C5 shr 5) and 0x3f = 30, second (0x63C5 and 0x1f) shl 1 = 10. The time zone
                // is the default one of GregorianCalendar.
                calendar.set(
                    (dosDate shr 9 and 0x7f) + 1980,
                    (dosDate shr 5 and 0xf) - 1,
                    dosDate and 0x1f,
                    dosTime shr 11 and 0x1f,
                    dosTime shr 5 and 0x3f,
                    (dosTime and 0x1f) shl 1
                )
                calendar.time.time
            }
            // CRC-32, not kept
            source.x0()
            val compressedSize = kotlin.jvm.internal.c0_2()
            // Masking with 0xffffffffL keeps 32-bit sizes unsigned. The all-ones value stays
            // 4294967295 so the checks below can spot it.
            compressedSize.c = source.x0().toLong() and 0xffffffffL
            val size = kotlin.jvm.internal.c0_2()
            size.c = source.x0().toLong() and 0xffffffffL
            val nameSize = source.c().toInt() and 0xffff
            val extrasSize = source.c().toInt() and 0xffff
            val commentSize = source.c().toInt() and 0xffff

            // Skips the disk number (2 bytes), internal attributes (2) and external attributes (4)
            // to reach the local header offset.
            source.skip(8L)
            val offset = kotlin.jvm.internal.c0_2()
            offset.c = source.x0().toLong() and 0xffffffffL
            val name = source.e(nameSize.toLong())
            // Names with a NUL character are rejected before the entry is built.
            if (name.contains('\u0000')) {
                throw IOException("bad zip: filename contains 0x00")
            }

            // Bytes the zip64 extra field has to supply for the values saturated above
            var localFileHeaderSize = 0L
            // Each saturated field needs 8 bytes from the zip64 extra. Example: saturated size and
            // offset give 16.
            if (size.c == 0xffffffffL) localFileHeaderSize += 8
            if (compressedSize.c == 0xffffffffL) localFileHeaderSize += 8
            if (offset.c == 0xffffffffL) localFileHeaderSize += 8

            // The flag, the expected byte count and the three holders go into rx.g_2. The holders'
            // c fields are read back when the entry is built.
            val hasZip64Extra = kotlin.jvm.internal.z_2()
            readExtraFields(
                source,
                extrasSize,
                rx.g_2(hasZip64Extra, localFileHeaderSize, size, source, compressedSize, offset)
            )

            // If any field was saturated, a zip64 extra must have been seen, otherwise the entry
            // is rejected.
            if (localFileHeaderSize > 0L && !hasZip64Extra.c) {
                throw IOException("bad zip: zip64 extra required but absent")
            }

            val comment = source.e(commentSize.toLong())
            // A name ending in "/" passes true as the second argument. Sizes and offset are taken
            // from the holders after any changes made while the extra fields were read.
            return rx.e_2(
                qx.b0.a_2.a("/", false).c(name),
                name.endsWith("/"),
                comment,
                compressedSize.c,
                size.c,
                method,
                lastModifiedAtMillis,
                offset.c
            )
        }

        // Hands each extra field to [body] and skips whatever part of it was left unread.
        @JvmStatic
        @Throws(IOException::class)
        fun readExtraFields(
            source: qx.e0_2,
            extraSize: Int,
            body: (headerId: Int, dataSize: Long) -> Unit
        ) {
            // remaining counts the bytes of the extra region still to be consumed and must reach
            // exactly 0.
            var remaining = extraSize.toLong()

            while (remaining != 0L) {
                // Each field needs a 4-byte header, so fewer than 4 leftover bytes is an error.
                if (remaining < 4L) {
                    throw IOException("bad zip: truncated header in extra field")
                }

                // Header id and data size are unsigned 16-bit values.
                val headerId = source.c().toInt() and 0xffff
                val dataSize = source.c().toLong() and 0xffffL
                remaining -= 4L
                // Example: extraSize 20 leaves 16 after the header. A dataSize of 12 passes,
                // leaving 4, and the next field must then have dataSize 0.
                if (remaining < dataSize) {
                    throw IOException("bad zip: truncated value in extra field")
                }
                // Calls source.Z(dataSize) before recording buffer.d, so the measurement below
                // starts from that state.
                source.Z(dataSize)
                val buffer = source.d
                val sizeBefore = buffer.d
                body(headerId, dataSize)
                // unread is dataSize minus the drop in buffer.d across the body call. Example:
                // dataSize 12 with a drop of 8 leaves 4 bytes to skip, so the next field header
                // lines up.
                val unread = buffer.d + dataSize - sizeBefore
                // A drop larger than dataSize means body consumed bytes of the next field, which
                // is rejected.
                if (unread < 0L) {
                    throw IOException("unsupported zip: too many bytes processed for $headerId")
                }
                if (unread > 0L) {
                    buffer.skip(unread)
                }
                remaining -= dataSize
            }
        }

        /**
         * These markers are only meaningful by identity. Each val is a separate instance even
         * where the name strings match another.
         */
        @JvmField
        val completingAlreadyState = com.facebook.share.a_2("COMPLETING_ALREADY", 1)
        @JvmField
        val completingWaitingChildrenState = com.facebook.share.a_2("COMPLETING_WAITING_CHILDREN", 1)
        @JvmField
        val completingRetryState = com.facebook.share.a_2("COMPLETING_RETRY", 1)
        @JvmField
        val tooLateToCancelState = com.facebook.share.a_2("TOO_LATE_TO_CANCEL", 1)
        @JvmField
        val sealedState = com.facebook.share.a_2("SEALED", 1)
        /**
         * Shared mutable arrays: a write into any element is seen by every reader. If passed to
         * obtainStyledAttributes, TypedArray indexes follow this order.
         */
        @JvmField
        val elevationAttrs = intArrayOf(com.appsflyer.R.attr.elevation)
        /**
         * Two preallocated rw.u0_2 values, differing only in the true or false argument.
         */
        @JvmField
        val emptyActiveState = rw.u0_2(true)
        @JvmField
        val emptyInactiveState = rw.u0_2(false)
        /**
         * Returned by seekSegment and compared with === there. It must stay a single shared
         * instance.
         */
        @JvmField
        val closedSymbol = com.facebook.share.a_2("CLOSED", 1)

        /**
         * One of three separate ItemMapper instances in this companion, alongside sharedInstance
         * and defaultInstance. They are not the same object.
         */
        @JvmField
        val instance = ItemMapper()
        @JvmField
        val dimmedAttrs = intArrayOf(R.attr.isDimmed)
        @JvmField
        val userFlagAttrs = intArrayOf(R.attr.currentUser, R.attr.showFlag, R.attr.showRedDot)
        @JvmField
        val blockedAttrs = intArrayOf(R.attr.isBlocked)
        @JvmField
        val observeUserPrefsAttrs = intArrayOf(R.attr.observeUserPrefs)
        @JvmField
        val crosslineAttrs = intArrayOf(R.attr.crosslineColor, R.attr.crosslineWidth)
        @JvmField
        val progressAttrs = intArrayOf(R.attr.progressDuration, R.attr.progressLayout)
        @JvmField
        val roundedCornerAttrs = intArrayOf(R.attr.isBottomLeftCornerRounded, R.attr.isBottomRightCornerRounded, R.attr.isTopLeftCornerRounded, R.attr.isTopRightCornerRounded, R.attr.rectangleRadius)
        @JvmField
        val timerAttrs = intArrayOf(R.attr.timerColor)
        @JvmField
        val fieldValidationAttrs = intArrayOf(R.attr.fieldValidationType, R.attr.isFieldRequired, R.attr.lengthValidationType)
        @JvmField
        val drawableStateAttrs = intArrayOf(android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration)
        @JvmField
        val idDrawableAttrs = intArrayOf(android.R.attr.id, android.R.attr.drawable)
        @JvmField
        val transitionAttrs = intArrayOf(android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible)
        @JvmField
        val minOffset = floatArrayOf(-100f)
        @JvmField
        val scrollLayoutAttrs = intArrayOf(R.attr.layout_scrollEffect, R.attr.layout_scrollFlags, R.attr.layout_scrollInterpolator)
        @JvmField
        val badgeAttrs = intArrayOf(R.attr.backgroundColor, R.attr.badgeGravity, R.attr.badgeHeight, R.attr.badgeRadius, R.attr.badgeShapeAppearance, R.attr.badgeShapeAppearanceOverlay, R.attr.badgeTextAppearance, R.attr.badgeTextColor, R.attr.badgeWidePadding, R.attr.badgeWidth, R.attr.badgeWithTextHeight, R.attr.badgeWithTextRadius, R.attr.badgeWithTextShapeAppearance, R.attr.badgeWithTextShapeAppearanceOverlay, R.attr.badgeWithTextWidth, R.attr.horizontalOffset, R.attr.horizontalOffsetWithText, R.attr.maxCharacterCount, R.attr.number, R.attr.offsetAlignmentMode, R.attr.verticalOffset, R.attr.verticalOffsetWithText)
        @JvmField
        val bottomSheetAttrs = intArrayOf(android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.appsflyer.R.attr.backgroundTint, R.attr.behavior_draggable, R.attr.behavior_expandedOffset, R.attr.behavior_fitToContents, R.attr.behavior_halfExpandedRatio, R.attr.behavior_hideable, R.attr.behavior_peekHeight, R.attr.behavior_saveFlags, R.attr.behavior_significantVelocityThreshold, R.attr.behavior_skipCollapsed, R.attr.gestureInsetBottomIgnored, R.attr.marginLeftSystemWindowInsets, R.attr.marginRightSystemWindowInsets, R.attr.marginTopSystemWindowInsets, R.attr.paddingBottomSystemWindowInsets, R.attr.paddingLeftSystemWindowInsets, R.attr.paddingRightSystemWindowInsets, R.attr.paddingTopSystemWindowInsets, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, R.attr.shouldRemoveExpandedCorners)
        @JvmField
        val cardAttrs = intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop)
        @JvmField
        val chipAttrs = intArrayOf(android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, R.attr.checkedIcon, R.attr.checkedIconEnabled, R.attr.checkedIconTint, R.attr.checkedIconVisible, R.attr.chipBackgroundColor, R.attr.chipCornerRadius, R.attr.chipEndPadding, R.attr.chipIcon, R.attr.chipIconEnabled, R.attr.chipIconSize, R.attr.chipIconTint, R.attr.chipIconVisible, R.attr.chipMinHeight, R.attr.chipMinTouchTargetSize, R.attr.chipStartPadding, R.attr.chipStrokeColor, R.attr.chipStrokeWidth, R.attr.chipSurfaceColor, com.appsflyer.R.attr.closeIcon, R.attr.closeIconEnabled, R.attr.closeIconEndPadding, R.attr.closeIconSize, R.attr.closeIconStartPadding, R.attr.closeIconTint, R.attr.closeIconVisible, R.attr.ensureMinTouchTargetSize, R.attr.hideMotionSpec, R.attr.iconEndPadding, R.attr.iconStartPadding, R.attr.rippleColor, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, R.attr.showMotionSpec, R.attr.textEndPadding, R.attr.textStartPadding)
        @JvmField
        val clockFaceAttrs = intArrayOf(R.attr.clockFaceBackgroundColor, R.attr.clockNumberTextColor)
        @JvmField
        val clockHandAttrs = intArrayOf(R.attr.clockHandColor, R.attr.materialCircleRadius, R.attr.selectorSize)
        @JvmField
        val collapseAttrs = intArrayOf(R.attr.layout_collapseMode, R.attr.layout_collapseParallaxMultiplier)
        @JvmField
        val autoHideAttrs = intArrayOf(R.attr.behavior_autoHide, R.attr.behavior_autoShrink)
        @JvmField
        val autoHideOnlyAttrs = intArrayOf(R.attr.behavior_autoHide)
        @JvmField
        val foregroundAttrs = intArrayOf(android.R.attr.foreground, android.R.attr.foregroundGravity, R.attr.foregroundInsidePadding)
        @JvmField
        val simpleSpinnerAttrs = intArrayOf(android.R.attr.inputType, android.R.attr.popupElevation, R.attr.simpleItemLayout, R.attr.simpleItemSelectedColor, R.attr.simpleItemSelectedRippleColor, R.attr.simpleItems)
        @JvmField
        val materialButtonAttrs = intArrayOf(android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, com.appsflyer.R.attr.backgroundTint, com.appsflyer.R.attr.backgroundTintMode, R.attr.cornerRadius, com.appsflyer.R.attr.elevation, com.appsflyer.R.attr.icon, R.attr.iconGravity, R.attr.iconPadding, R.attr.iconSize, com.appsflyer.R.attr.iconTint, com.appsflyer.R.attr.iconTintMode, R.attr.rippleColor, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, R.attr.strokeColor, R.attr.strokeWidth, R.attr.toggleCheckedStateOnClick)
        @JvmField
        val toggleGroupAttrs = intArrayOf(android.R.attr.enabled, R.attr.checkedButton, R.attr.selectionRequired, R.attr.singleSelection)
        @JvmField
        val calendarAttrs = intArrayOf(android.R.attr.windowFullscreen, R.attr.dayInvalidStyle, R.attr.daySelectedStyle, R.attr.dayStyle, R.attr.dayTodayStyle, R.attr.nestedScrollable, R.attr.rangeFillColor, R.attr.yearSelectedStyle, R.attr.yearStyle, R.attr.yearTodayStyle)
        @JvmField
        val itemAttrs = intArrayOf(android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, R.attr.itemFillColor, R.attr.itemShapeAppearance, R.attr.itemShapeAppearanceOverlay, R.attr.itemStrokeColor, R.attr.itemStrokeWidth, R.attr.itemTextColor)
        @JvmField
        val checkableCardAttrs = intArrayOf(android.R.attr.checkable, R.attr.cardForegroundColor, R.attr.checkedIcon, R.attr.checkedIconGravity, R.attr.checkedIconMargin, R.attr.checkedIconSize, R.attr.checkedIconTint, R.attr.rippleColor, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, R.attr.state_dragged, R.attr.strokeColor, R.attr.strokeWidth)
        @JvmField
        val checkboxAttrs = intArrayOf(android.R.attr.button, R.attr.buttonCompat, R.attr.buttonIcon, R.attr.buttonIconTint, R.attr.buttonIconTintMode, com.appsflyer.R.attr.buttonTint, R.attr.centerIfNoTextEnabled, R.attr.checkedState, R.attr.errorAccessibilityLabel, R.attr.errorShown, R.attr.useMaterialThemeColors)
        @JvmField
        val buttonTintAttrs = intArrayOf(com.appsflyer.R.attr.buttonTint, R.attr.useMaterialThemeColors)
        @JvmField
        val shapeAttrs = intArrayOf(R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay)
        @JvmField
        val lineHeightAttrs = intArrayOf(android.R.attr.letterSpacing, android.R.attr.lineHeight, com.appsflyer.R.attr.lineHeight)
        @JvmField
        val textLineHeightAttrs = intArrayOf(android.R.attr.textAppearance, android.R.attr.lineHeight, com.appsflyer.R.attr.lineHeight)
        @JvmField
        val toolbarAttrs = intArrayOf(R.attr.logoAdjustViewBounds, R.attr.logoScaleType, R.attr.navigationIconTint, R.attr.subtitleCentered, R.attr.titleCentered)
        @JvmField
        val circleRadiusAttrs = intArrayOf(R.attr.materialCircleRadius)
        @JvmField
        val overlapAttrs = intArrayOf(R.attr.behavior_overlapTop)
        @JvmField
        val cornerAttrs = intArrayOf(R.attr.cornerFamily, R.attr.cornerFamilyBottomLeft, R.attr.cornerFamilyBottomRight, R.attr.cornerFamilyTopLeft, R.attr.cornerFamilyTopRight, R.attr.cornerSize, R.attr.cornerSizeBottomLeft, R.attr.cornerSizeBottomRight, R.attr.cornerSizeTopLeft, R.attr.cornerSizeTopRight)
        @JvmField
        val coplanarAttrs = intArrayOf(android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.appsflyer.R.attr.backgroundTint, R.attr.behavior_draggable, R.attr.coplanarSiblingViewId, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay)
        @JvmField
        val toolbarSnackAttrs = intArrayOf(android.R.attr.maxWidth, R.attr.actionTextColorAlpha, R.attr.animationMode, R.attr.backgroundOverlayColorAlpha, com.appsflyer.R.attr.backgroundTint, com.appsflyer.R.attr.backgroundTintMode, com.appsflyer.R.attr.elevation, R.attr.maxActionInlineWidth, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay)
        @JvmField
        val tabLayoutAttrs = intArrayOf(R.attr.tabBackground, R.attr.tabContentStart, R.attr.tabGravity, R.attr.tabIconTint, R.attr.tabIconTintMode, R.attr.tabIndicator, R.attr.tabIndicatorAnimationDuration, R.attr.tabIndicatorAnimationMode, R.attr.tabIndicatorColor, R.attr.tabIndicatorFullWidth, R.attr.tabIndicatorGravity, R.attr.tabIndicatorHeight, R.attr.tabInlineLabel, R.attr.tabMaxWidth, R.attr.tabMinWidth, R.attr.tabMode, R.attr.tabPadding, R.attr.tabPaddingBottom, R.attr.tabPaddingEnd, R.attr.tabPaddingStart, R.attr.tabPaddingTop, R.attr.tabRippleColor, R.attr.tabSelectedTextAppearance, R.attr.tabSelectedTextColor, R.attr.tabTextAppearance, R.attr.tabTextColor, R.attr.tabUnboundedRipple)
        @JvmField
        val textAttrs = intArrayOf(android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.appsflyer.R.attr.fontFamily, com.appboy.R.attr.fontVariationSettings, com.appsflyer.R.attr.textAllCaps, R.attr.textLocale)
        @JvmField
        val textInputFocusAttrs = intArrayOf(R.attr.textInputLayoutFocusedRectEnabled)
        @JvmField
        val textInputLayoutAttrs = intArrayOf(android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, R.attr.boxBackgroundColor, R.attr.boxBackgroundMode, R.attr.boxCollapsedPaddingTop, R.attr.boxCornerRadiusBottomEnd, R.attr.boxCornerRadiusBottomStart, R.attr.boxCornerRadiusTopEnd, R.attr.boxCornerRadiusTopStart, R.attr.boxStrokeColor, R.attr.boxStrokeErrorColor, R.attr.boxStrokeWidth, R.attr.boxStrokeWidthFocused, R.attr.counterEnabled, R.attr.counterMaxLength, R.attr.counterOverflowTextAppearance, R.attr.counterOverflowTextColor, R.attr.counterTextAppearance, R.attr.counterTextColor, R.attr.endIconCheckable, R.attr.endIconContentDescription, R.attr.endIconDrawable, R.attr.endIconMinSize, R.attr.endIconMode, R.attr.endIconScaleType, R.attr.endIconTint, R.attr.endIconTintMode, R.attr.errorAccessibilityLiveRegion, R.attr.errorContentDescription, R.attr.errorEnabled, R.attr.errorIconDrawable, R.attr.errorIconTint, R.attr.errorIconTintMode, R.attr.errorTextAppearance, R.attr.errorTextColor, R.attr.expandedHintEnabled, R.attr.helperText, R.attr.helperTextEnabled, R.attr.helperTextTextAppearance, R.attr.helperTextTextColor, R.attr.hintAnimationEnabled, R.attr.hintEnabled, R.attr.hintTextAppearance, R.attr.hintTextColor, R.attr.passwordToggleContentDescription, R.attr.passwordToggleDrawable, R.attr.passwordToggleEnabled, R.attr.passwordToggleTint, R.attr.passwordToggleTintMode, R.attr.placeholderText, R.attr.placeholderTextAppearance, R.attr.placeholderTextColor, R.attr.prefixText, R.attr.prefixTextAppearance, R.attr.prefixTextColor, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, R.attr.startIconCheckable, R.attr.startIconContentDescription, R.attr.startIconDrawable, R.attr.startIconMinSize, R.attr.startIconScaleType, R.attr.startIconTint, R.attr.startIconTintMode, R.attr.suffixText, R.attr.suffixTextAppearance, R.attr.suffixTextColor)
        @JvmField
        val materialThemeAttrs = intArrayOf(android.R.attr.textAppearance, R.attr.enforceMaterialTheme, R.attr.enforceTextAppearance)
        @JvmField
        val nameAttrs = intArrayOf(android.R.attr.name)
        /**
         * Same contents as nameAttrs but a separate array, so writing into one does not change the
         * other.
         */
        @JvmField
        val fragmentNameAttrs = intArrayOf(android.R.attr.name)
        @JvmField
        val navHostAttrs = intArrayOf(R.attr.defaultNavHost)

        @JvmField
        val sharedInstance = ItemMapper()
        @JvmField
        val shadowOffsets = floatArrayOf(0.303f, 0f)
        @JvmField
        val scaleFactors = floatArrayOf(1.0f, 2f)
        @JvmField
        val defaultInstance = ItemMapper()
        @JvmField
        val unitRange = floatArrayOf(0f, 1f)
    }
}
