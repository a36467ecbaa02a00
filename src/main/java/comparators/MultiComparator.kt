/*
 * Orders pairs of objects in a different way for each integer kind fixed at construction. compare
 * switches on that kind, casts both arguments to the type that kind expects and compares them, so
 * a wrong argument type throws ClassCastException. Some kinds sort descending and some put null or
 * -1 first. Kind 7 builds kind 8 and kind 9 comparators for its steps, and an unlisted kind falls
 * back to the arguments' own Comparable ordering.
 */
package comparators

import app.event.z6_2
import com.google.common.collect.`n_2$a`
import entries.IndexedEntry
import java.util.Collections
import ordering.Sequencer
import ranking.Ranker
import report.ReportEntry
import scoring.Scorer
import segments.Segment
import tracks.TrackSelector
import util.Comparisons

class MultiComparator(@JvmField val kind: Int) : Comparator<Any> {
    override fun compare(obj1: Any, obj2: Any): Int {
        when (kind) {
            0 -> {
                var difference = 0
                val part1 = obj1 as ByteArray
                val part2 = obj2 as ByteArray
                // Arrays of different lengths are ordered by length alone, before any byte is
                // read, so a 2-byte array sorts before a 3-byte one.
                if (part1.size != part2.size) {
                    return obj1.size - obj2.size
                }
                var index = 0
                // Stops at the first unequal pair and keeps their difference, taken on signed
                // bytes, so 0x80 (-128) sorts before 0x01; for bytes 5 and 3 the result is 2.
                while (index < part1.size && (part1[index] -
                        part2[index]).also { difference = it } == 0) {
                    index++
                }
                // Reaching the end means every byte matched, giving 0.
                return if (index < part1.size) difference else 0
            }
            1 -> {
                val first = obj1 as ReportEntry
                val second = obj2 as ReportEntry
                val firstTimestamp: Long? = first.timestamp
                // A null timestamp sorts before any set one; two set timestamps compare with the
                // arguments swapped, so 200 sorts before 100.
                return if (firstTimestamp == null) {
                    if (second.timestamp == null) 0 else -1
                } else if (second.timestamp == null) {
                    1
                } else (second.timestamp as Long).compareTo(
                    firstTimestamp)
            }
            2 -> {
                val first = obj1 as Ranker.RankedItem
                val second = obj2 as Ranker.RankedItem
                return Ranker.compareKeys(first.item.key, second.item.key)
            }
            3 -> {
                val first = obj1 as Scorer.Candidate
                // Arguments are swapped, so the higher score sorts first.
                return Integer.compare((obj2 as Scorer.Candidate).score, first.score)
            }
            4 -> {
                val first = obj1 as Sequencer.Slot
                val second = obj2 as Sequencer.Slot
                return Integer.compare(first.item.order, second.item.order)
            }
            5 -> {
                val first = obj1 as com.google.android.exoplayer2.n_2
                // Subtracting first from second puts the larger j first.
                return (obj2 as com.google.android.exoplayer2.n_2).j - first.j
            }
            6 -> {
                val num = obj1 as Int
                val num2 = obj2 as Int
                // -1 sorts before every other value and the rest ascend, so [3, -1, 1] becomes
                // [-1, 1, 3].
                return if (num == -1) {
                    if (num2 == -1) 0 else -1
                } else if (num2 == -1) 1 else num - num2
            }
            7 -> {
                val list = obj1 as List<*>
                val list2 = obj2 as List<*>
                // Each list must be non-empty, because Collections.max throws on an empty
                // collection.
                val best1 = Collections.max(list, com.appboy.ui.d_2(3)) as TrackSelector.TrackInfo
                val best2 = Collections.max(list2, z6_2(7)) as TrackSelector.TrackInfo
                // The chain is fed, in order, the kind 8 result for the two maxima, the two list
                // sizes, and a kind 9 comparison of a second pair of maxima.
                return `n_2$a`.g(MultiComparator(8).compare(best1, best2)).a(list.size, list2.size).c(
                    Collections.max(list, com.appboy.ui.d_2(4)) as TrackSelector.TrackInfo,
                    Collections.max(list2, z6_2(8)) as TrackSelector.TrackInfo,
                    MultiComparator(9)).f()
            }
            8 -> {
                return TrackSelector.TrackInfo.comparePrimary(
                    obj1 as TrackSelector.TrackInfo, obj2 as TrackSelector.TrackInfo)
            }
            9 -> {
                return TrackSelector.TrackInfo.compareSecondary(
                    obj1 as TrackSelector.TrackInfo, obj2 as TrackSelector.TrackInfo)
            }
            10 -> {
                val first = obj1 as com.google.android.exoplayer2.ui.d_2.b_2
                val second = obj2 as com.google.android.exoplayer2.ui.d_2.b_2
                // Sorts descending on b, with ties broken by ascending c and then ascending d.
                var compare = Integer.compare(second.b, first.b)
                if (compare == 0) {
                    compare = first.c.compareTo(second.c)
                    if (compare == 0) {
                        compare = first.d.compareTo(second.d)
                    }
                }
                return compare
            }
            11 -> {
                val first = obj1 as Long
                // The comparison is reversed, so larger longs sort first.
                return (obj2 as Long).compareTo(first)
            }
            12 -> {
                val first = obj1 as IndexedEntry
                val second = obj2 as IndexedEntry
                // Ascending by sequence; entries with equal sequence fall back to their keys.
                val compare2 = java.lang.Long.compare(
                    first.info().sequence(),
                    second.info().sequence())
                return if (compare2 == 0) first.key().compareTo(second.key()) else compare2
            }
            13 -> {
                val first = obj1 as Segment
                val second = obj2 as Segment
                return Comparisons.compareValues(first.value, second.value)
            }
            else -> {
                // Any argument that is not Comparable throws ClassCastException here.
                val comparable = obj1 as Comparable<Any>
                val comparable2 = obj2 as Comparable<Any>
                return comparable.compareTo(comparable2)
            }
        }
    }
}
